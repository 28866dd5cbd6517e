/*
 * Writes a nullable auth state to AuthStorage; LogoutUser passes null.
 */
package com.norbeto.data.usecases

import com.norbeto.data.api.network.interceptors.AuthStorage

class StoreAuthState(
    private val authStorage: AuthStorage
) {

    fun set(authState: String?) = authStorage.storeAuthState(authState)

}
