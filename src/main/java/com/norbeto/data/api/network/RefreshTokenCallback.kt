/*
 * Bridges AppAuth's fresh-token callback back into a suspended coroutine. An error or a missing
 * token resumes it with an exception. A new access token is first stored, together with the
 * serialized auth state, and then returned.
 */
package com.norbeto.data.api.network

import app.log.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException

internal class RefreshTokenCallback(
    private val continuation: Continuation<String>,
    private val authenticator: SwapAuthenticator,
    private val authState: AuthState
) : AuthState.AuthStateAction {
    override fun execute(accessToken: String?, idToken: String?, ex: AuthorizationException?) {
        if (ex != null) {
            Logger.logThrowable(ex)
            continuation.resumeWithException(ex)
        } else {
            if (accessToken != null) {
                // Both values are written before resume, so storage already holds them when the
                // waiting refresh returns.
                authenticator.authStorage.storeAuthToken(accessToken)
                authenticator.authStorage.storeAuthState(authState.jsonSerializeString())
                continuation.resume(accessToken)
            } else {
                continuation.resumeWithException(Exception("No auth state"))
            }
        }
    }
}
