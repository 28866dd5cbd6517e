/*
 * Declares the Retrofit call that posts a change-password request body and parses a
 * ChangePasswordResponse.
 */
package com.norbeto.data.api

import com.norbeto.data.api.requests.BodyChangePassword
import com.norbeto.data.api.responses.auth.ChangePasswordResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {
    @POST("api/changeuserpassword")
    suspend fun changePasswordSuspend(@Body body: BodyChangePassword): ChangePasswordResponse
}
