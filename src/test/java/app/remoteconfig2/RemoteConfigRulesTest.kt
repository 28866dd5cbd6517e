/*
 * Runs two Robolectric tests against a TestBackend signed in as "token-anna", and each test closes
 * the backend through use. The first builds RemoteConfigFeatureFlags from the subscription and
 * user use cases, with "NL" stored as the country, and checks each toggle's value under the
 * default remote config. The second reads the user's email through two UserRepository instances:
 * one built before user_cache_duration is set to 1 and one built after. It then swaps the stored
 * token, so only a request that actually reaches the backend comes back without a user.
 */
package app.remoteconfig2

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.RemoteConfigDefaults
import app.config.RequestResult
import app.config.RequestResult.NetworkCallExecutor
import com.norbeto.data.api.network.TestBackend
import com.norbeto.data.api.network.setRemoteConfigDefaults
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.SubscriptionRepository
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The feature toggles with the remote-config defaults, and a cache lives for its configured duration. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigRulesTest {

    @Test
    fun featureTogglesFollowTheDefaults() {
        TestBackend("token-anna").use { backend ->
            val preferences = SharedPreferenceRepository(
                ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("toggles-test", Context.MODE_PRIVATE)
            )
            // The country is saved before any toggle is read, because GetUser is built on these
            // same preferences.
            preferences.saveUserCountryCode("NL")
            val users = UserRepository(backend.frontendApi, NetworkCallExecutor(), Dispatchers.IO)
            val toggles = RemoteConfigFeatureFlags(
                GetSelectedSubscription(SubscriptionRepository(backend.frontendApi, NetworkCallExecutor(), preferences, Dispatchers.IO)),
                GetUser(users, preferences)
            )

            assertTrue(toggles.isObbeRaEnabled())
            assertTrue(toggles.isAndroidOsVersionSupported())
            assertTrue(toggles.isDynamicLinksEnabled())
            assertTrue(toggles.getInvoicePaymentDca().listOfDca.isEmpty())
            assertFalse(toggles.allowNewNorsaLiaFlow())
            assertFalse(toggles.isFieldAppointmentDisabled())
            assertFalse(toggles.isChurnOfferEnabled())
            assertFalse(toggles.isReferralEnabled)
        }
    }

    @Test
    fun cachedUserIsServedForItsDuration() {
        TestBackend("token-anna").use { backend ->
            fun UserRepository.email() = runBlocking {
                (getUserWithFlow().last() as? RequestResult.Success)?.data?.email
            }
            val cached = UserRepository(backend.frontendApi, NetworkCallExecutor(), Dispatchers.IO)
            assertEquals("anna@example.com", cached.email())

            // The duration changes only after `cached` exists. In this test, only `shortLived` is
            // expected to lose its entry once the 1_100 ms sleep at 244 has passed.
            setRemoteConfigDefaults(RemoteConfigDefaults.instance.defaults + ("user_cache_duration" to 1))
            val shortLived = UserRepository(backend.frontendApi, NetworkCallExecutor(), Dispatchers.IO)
            assertEquals("anna@example.com", shortLived.email())

            // Signed out on the backend's side: only a request that goes out notices.
            backend.authStorage.storeAuthToken("token-nobody")
            // Right after the token swap, both repositories must still answer from their caches
            // without a request.
            assertEquals("anna@example.com", cached.email())
            assertEquals("anna@example.com", shortLived.email())
            Thread.sleep(1_100)
            // `cached` still answers after the sleep, because its duration outlasts it;
            // `shortLived` goes to the backend and gets no user.
            assertEquals("anna@example.com", cached.email())
            assertEquals(null, shortLived.email())
        }
    }
}
