/*
 * Reads and writes the access token and AppAuth state; the state is stored serialized and read
 * back parsed.
 */
package com.norbeto.data.api.network.interceptors

import net.openid.appauth.AuthState

interface AuthStorage {
    fun getAuthToken(): String?
    fun getAuthState(): AuthState?

    fun storeAuthToken(token: String?)
    fun storeAuthState(authState: String?)
}
