package com.norbeto.data.usecases

import com.norbeto.data.api.network.interceptors.AuthStorage
import net.openid.appauth.AuthState

/** A simple use case for getting the [AuthState] held by [AuthStorage]. */
class GetAuthState(private val authStorage: AuthStorage) {
    /**
     * Reads storage on every call. The result may be null, so callers must handle that.
     */
    fun get(): AuthState? = authStorage.getAuthState()
}
