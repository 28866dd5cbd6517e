/*
 * Writes a nullable auth token to AuthStorage; LogoutUser passes null.
 */
package com.norbeto.data.usecases

import com.norbeto.data.api.network.interceptors.AuthStorage

class StoreAuthToken(
    private val authStorage: AuthStorage
) {

    fun set(authToken: String?) = authStorage.storeAuthToken(authToken)

}
