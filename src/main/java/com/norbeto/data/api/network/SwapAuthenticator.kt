/*
 * OkHttp calls authenticate after an auth challenge. It blocks the calling thread, forces an
 * AppAuth token refresh and returns a copy of the request with a new Bearer token and a retry
 * marker header. A request that already carries the marker gets null, so each request is refreshed
 * at most once. Failures are sent to Crashlytics, and an invalid-grant error also wipes the stored
 * credentials and opens StartActivity.
 */
package com.norbeto.data.api.network

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.norbeto.data.api.network.interceptors.AuthStorageImpl
import com.norbeto.presentation.ui.start.StartActivity
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

private const val X_ACCESS_TOKEN = "Authorization"

private const val X_RETRY_COUNT = "xRetryCount"

@Instrumented
class SwapAuthenticator(
    private val applicationContext: Context,
    private val authorizationService: AuthorizationService,
    sharedPreferences: SharedPreferences
) : Authenticator {
    internal val authStorage: AuthStorageImpl = AuthStorageImpl(sharedPreferences)

    /**
     * runBlocking lets OkHttp's synchronous callback wait for the suspending refresh.
     */
    override fun authenticate(route: Route?, response: Response): Request? = runBlocking {
        authenticateWithAuthState(response)
    }

    private suspend fun authenticateWithAuthState(response: Response): Request? {
        val request = response.request
        val requestBuilder = request.newBuilder()
        val retryCount = retryCount(request)

        // Only one refresh attempt per request
        if (retryCount > 0) return null

        return try {
            // If this copy is challenged again, it has retryCount 1 and is dropped at the check
            // above.
            requestBuilder.addHeader(X_RETRY_COUNT, (retryCount + 1).toString())

            val accessToken: String = refreshToken()

            // Removing the old header first replaces the stale token instead of sending two
            // Authorization headers.
            requestBuilder.removeHeader(X_ACCESS_TOKEN)
            requestBuilder.addHeader(X_ACCESS_TOKEN, "Bearer $accessToken")

            OkHttp3Instrumentation.build(requestBuilder)
        } catch (e: Exception) {
            handleAuthFailure(e)
            null
        }
    }

    private fun handleAuthFailure(e: Exception) {
        val crashlytics = Firebase.crashlytics
        crashlytics.log("Auth token refresh has failed, user is being logged out.")
        crashlytics.recordException(e)

        // Only invalid_grant logs the user out; any other exception just fails the request.
        if (e is AuthorizationException && e.code == AuthorizationException.TokenRequestErrors.INVALID_GRANT.code) {
            authStorage.storeAuthToken(null)
            authStorage.storeAuthState(null)
            StartActivity.start(applicationContext)
        }
    }

    private suspend fun refreshToken(): String = suspendCoroutine { continuation ->
        val authState = authStorage.getAuthState()
        // Forces a new token even if the stored one has not expired.
        authState?.setNeedsTokenRefresh(true)

        // The elvis only runs when no state is stored, because the safe call then yields null.
        authState?.performActionWithFreshTokens(
            authorizationService, RefreshTokenCallback(
                continuation,
                this,
                authState
            )
        ) ?: continuation.resumeWithException(Exception("No auth state"))
    }

    private fun retryCount(request: Request): Int = request.header(X_RETRY_COUNT)?.toInt() ?: 0
}
