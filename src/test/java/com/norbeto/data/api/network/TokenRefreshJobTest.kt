/*
 * Robolectric tests that seed the auth storage with an AppAuth state whose access token is
 * "token-expired", start the launcher SplashActivity and follow the screen it opens.
 * signedInWithRefresh builds the stored state and must run before startApp, because the splash
 * reads the storage while it routes. With refresh-ben the first test launches MainActivity and
 * waits for the user's name; with refresh-revoked the second expects the start screen and an empty
 * token.
 */
package com.norbeto.data.api.network

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import com.norbeto.BuildConfig
import com.norbeto.presentation.ui.main.MainActivity
import com.norbeto.presentation.ui.splash.SplashActivity
import com.norbeto.presentation.ui.start.StartActivity
import features.SignedInApp
import features.awaitMain
import features.awaitValue
import features.signedIn
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the app's start: the backend refuses the access token; the app's graph refreshes it and retries (the main screen shows the user), or logs out when the refresh is refused. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshJobTest {
    private val start = SignedInApp("token-ben")
    private val compose = createEmptyComposeRule()
    /**
     * RuleChain makes start the outer rule, so it is applied before the compose rule and finished
     * after it.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(start).around(compose)

    /** The auth storage as after a sign-in at the app's identity server, holding [refreshToken]. */
    private fun signedInWithRefresh(refreshToken: String) = signedIn("token-expired").apply {
        // Both endpoints sit under BASE_URL; the second argument is the token endpoint that a
        // refresh is sent to.
        val configuration = AuthorizationServiceConfiguration(
            Uri.parse(BuildConfig.BASE_URL + "Account/CleanLogin"), Uri.parse(BuildConfig.BASE_URL + "connect/token"))
        val request = AuthorizationRequest.Builder(configuration, "app", ResponseTypeValues.CODE, Uri.parse("nl.norbeto.android://auth")).build()
        val response = AuthorizationResponse.Builder(request).setAuthorizationCode("used").build()
        // AuthState(response, null) records the authorization; update then adds a token response
        // whose access token matches the one signedIn stored and whose refresh token is the one
        // under test, and its JSON form replaces the stored state.
        storeAuthState(AuthState(response, null).apply {
            update(TokenResponse.Builder(response.createTokenExchangeRequest())
                .setTokenType("Bearer").setAccessToken("token-expired").setRefreshToken(refreshToken).build(), null)
        }.jsonSerializeString())
    }

    /** The app's start (the launcher SplashActivity) and the screen it opens. */
    private fun startApp(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // The next started activity is taken from the splash or, if the splash started none, from
        // the application; awaitValue repeats the lookup until one is non-null.
        return awaitValue { shadowOf(splash).nextStartedActivity ?: shadowOf(start.app).nextStartedActivity }
    }

    @Test
    fun refusedTokenIsRefreshedAndTheScreenShowsItsData() {
        val auth = signedInWithRefresh("refresh-ben")
        val main = startApp()
        assertEquals(MainActivity::class.java.name, main.component?.className)
        ActivityScenario.launch<MainActivity>(main).use {
            // Waits up to 30 000 ms until a node with the text Ben exists, so the user's data has
            // reached the screen.
            awaitMain(30_000) { compose.onAllNodesWithText("Ben").fetchSemanticsNodes().isNotEmpty() }
            // A stored token other than token-expired shows that a new token was written.
            assertNotEquals("token-expired", auth.getAuthToken())
        }
    }

    @Test
    fun refusedRefreshLogsOutToTheStartScreen() {
        val auth = signedInWithRefresh("refresh-revoked")
        assertEquals(StartActivity::class.java.name, startApp().component?.className)
        // Logging out leaves no auth token in storage.
        assertNull(auth.getAuthToken())
    }
}
