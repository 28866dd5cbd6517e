/*
 * Exposes a cold flow that submits a password change through AuthApi and reports progress as
 * RequestResult values. Each collection emits Loading, then a Success or an Error, with the
 * request and the error mapping running on ioDispatcher through flowOn. A response that reports
 * failure becomes a ChangePasswordError chosen by its first error code, and other exceptions are
 * logged and mapped by NetworkErrorHandler.
 */
package com.norbeto.data.repositories

import app.config.RequestResult
import app.config.RequestResult.NetworkCallExecutor
import app.log.Logger
import com.norbeto.data.api.AuthApi
import com.norbeto.data.api.requests.BodyChangePassword
import com.norbeto.data.error.NetworkErrorHandler
import com.norbeto.data.usecases.changepassword.ChangePasswordError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AuthRepository(
    private val authApi: AuthApi,
    private val networkCallExecutor: NetworkCallExecutor,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Server error codes compared with the first error's code; any other code falls back to
     * GenericError carrying the server's description.
     */
    companion object {
        private const val PASSWORD_REQUIRES_NON_ALPHANUMERIC = "PasswordRequiresSpecialCharacter"
        private const val PASSWORD_REQUIRES_UPPER = "PasswordRequiresUpper"
        private const val PASSWORD_REQUIRES_LOWER = "PasswordRequiresLower"
        private const val PASSWORD_REQUIRES_DIGIT = "PasswordRequiresDigit"
        private const val PASSWORD_MISMATCH = "PasswordMismatch"
    }

    /**
     * Nothing is sent until the flow is collected, and each new collection sends the request
     * again.
     */
    fun changePasswordFlow(
        oldPassword: String,
        newPassword: String,
        confirmPassword: String
    ): Flow<RequestResult<Unit>> = flow {
        emit(RequestResult.Loading)
        val body = BodyChangePassword(
            oldPassword = oldPassword,
            newPassword = newPassword,
            confirmPassword = confirmPassword
        )
        try {
            val requestResult: RequestResult<Unit> = try {
                val response = authApi.changePasswordSuspend(body)
                // If errors is empty, first() throws NoSuchElementException, which the inner catch
                // logs and maps like any other failure.
                if (!response.succeeded) {
                    // A failed response carries the reason in its first error code
                    throw response.errors.first().let {
                        when (it.code) {
                            PASSWORD_MISMATCH -> ChangePasswordError.PasswordMismatch
                            PASSWORD_REQUIRES_NON_ALPHANUMERIC -> ChangePasswordError.PasswordRequiresSpecialCharacter
                            PASSWORD_REQUIRES_DIGIT -> ChangePasswordError.PasswordRequiresDigit
                            PASSWORD_REQUIRES_LOWER -> ChangePasswordError.PasswordRequiresLower
                            PASSWORD_REQUIRES_UPPER -> ChangePasswordError.PasswordRequiresUpper
                            else -> ChangePasswordError.GenericError(it.description)
                        }
                    }
                }
                RequestResult.Success(Unit)
            } catch (e: Exception) {
                Logger.logError("execute with Exception : ${e.message}")
                RequestResult.Error(NetworkErrorHandler.mapError(e))
            }
            emit(requestResult)
        } catch (e: ChangePasswordError) {
            emit(RequestResult.Error(e))
        }
    }.flowOn(ioDispatcher)
}
