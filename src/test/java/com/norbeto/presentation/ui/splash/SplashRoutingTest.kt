/*
 * Builds SplashActivity from an ACTION_MAIN intent in Robolectric and checks which activity it
 * starts: for a fresh install, for three seeded users logged in by token, and for a Remote Config
 * minimum OS version above the device's. logIn starts the backend and writes the token before the
 * splash is built. stopBackend stops the backend, if one was started, and resets Firebase after
 * each test.
 */
package com.norbeto.presentation.ui.splash

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.config.RemoteConfigDefaults
import backend.BackendServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.norbeto.data.api.network.interceptors.AuthStorageImpl
import com.norbeto.presentation.ui.bad_debt.BadDebtActivity
import com.norbeto.presentation.ui.main.MainActivity
import com.norbeto.presentation.ui.selectsubscription.SelectSubscriptionActivity
import com.norbeto.presentation.ui.start.StartActivity
import com.norbeto.presentation.ui.unsupported_version.UnsupportedVersionActivity
import com.norbeto.start.TestKeyStore
import com.norbeto.start.forgetFirebase
import com.norbeto.start.startAppBackend
import features.awaitMain
import features.awaitValue
import modules.AppModule
import net.openid.appauth.AuthState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app starts as Android starts it (App, then the launcher SplashActivity) and routes by the user's state. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Null until logIn starts a backend; the fresh-install and OS-version tests never start one.
     */
    private var backend: BackendServer? = null

    @Before
    fun deviceKeyStore() = TestKeyStore.install()

    @After
    fun stopBackend() {
        backend?.stop()
        forgetFirebase()
    }

    @Test
    fun freshInstallReachesStartScreen() = assertRoutesTo(StartActivity::class.java)

    @Test
    fun userWithOneSubscriptionReachesMainScreen() {
        // The seeded user for token-ben has one subscription.
        logIn("token-ben")
        assertRoutesTo(MainActivity::class.java)
    }

    @Test
    fun userWithBadDebtReachesBadDebtScreen() {
        logIn("token-dirk")
        assertRoutesTo(BadDebtActivity::class.java)
    }

    @Test
    fun userWithTwoSubscriptionsChoosesOne() {
        logIn("token-anna")
        assertRoutesTo(SelectSubscriptionActivity::class.java)
    }

    @Test
    fun osBelowTheRemoteMinimumReachesUnsupportedVersion() {
        @Suppress("UNCHECKED_CAST")
        val defaults = RemoteConfigDefaults.instance.defaults as Map<String, Any>
        // App.onCreate writes the defaults on a background thread too: the second write lands after it.
        repeat(2) {
            val task = FirebaseRemoteConfig.getInstance()
                .setDefaultsAsync(defaults + ("android_minimum_os_version_supported" to "{\"os_version_number\":99}"))
            // Waits up to 30 000 ms for each write before the next, and for both before the splash
            // starts.
            awaitMain(30_000) { task.isComplete }
        }
        assertRoutesTo(UnsupportedVersionActivity::class.java)
    }

    /** The backend stand-in serves the seeded user whose token the app stored at log in. */
    private fun logIn(token: String) {
        backend = startAppBackend()
        AuthStorageImpl(AppModule().provideSharedPreferences(app)).apply {
            storeAuthToken(token)
            // An empty AuthState, serialized as JSON, is stored beside the token.
            storeAuthState(AuthState().jsonSerializeString())
        }
    }

    private fun assertRoutesTo(screen: Class<out Activity>) {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // peekNextStartedActivity reads the started intent without removing it, and awaitValue
        // repeats it until one appears.
        val started = awaitValue { shadowOf(splash).peekNextStartedActivity() }
        assertEquals(screen.name, started.component?.className)
    }
}
