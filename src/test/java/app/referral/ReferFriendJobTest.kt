package app.referral

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.config.RequestResult
import app.navigation.MainNavigationRoute
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.VoucherRepository
import com.norbeto.data.usecases.GetUser
import features.BackendRule
import features.SignedInApp
import features.awaitMain
import features.launchApp
import features.tap
import features.textMatching
import features.waitFor
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J43 from MainActivity's account tab: Refer a friend shows its title, the member's own code and what friends get with it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ReferFriendJobTest {
    @get:Rule val signedIn = SignedInApp()
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun ownCodeAndWhatFriendsGetShow() {
        launchApp().use {
            compose.tap(signedIn.app.getString(MainNavigationRoute.AccountRoute.titleRes))
            compose.tap("Refer a friend")
            compose.waitFor("ANNA42")
            compose.waitFor("Refer a friend")
            // NL: € 150 in all, € 25 a friend, so six friends.
            compose.textMatching(Regex("Give up to 6 friends €.25 off with your code\\."))
        }
    }
}

/** J43's error branch: a member whose session has ended gets the error and no referral state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferralSignedOutTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun signedOutMemberGetsTheErrorAndNoState() {
        val networkPrefs = androidx.test.core.app.ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("network-test", 0)
        com.norbeto.data.api.network.interceptors.AuthStorageImpl(networkPrefs).storeAuthToken("expired")
        val executor = RequestResult.NetworkCallExecutor()
        val prefs = SharedPreferenceRepository(backend.prefs)
        val users = UserRepository(backend.api, executor, Dispatchers.IO)
        val viewModel = ReferralViewModel(VoucherRepository(backend.api, executor), users, prefs, GetUser(users, prefs))
        awaitMain { viewModel.errorFlow.value != null }
        assertNull(viewModel.uiState.value)
        assertEquals(false, viewModel.isLoadingFlow.value)
    }
}
