package app.referral

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertTextContains
import app.config.RequestResult
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.VoucherRepository
import com.norbeto.data.usecases.GetUser
import features.BackendRule
import features.awaitMain
import features.composeHostActivity
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J43: the refer-a-friend screen shows the member's own code and what friends get with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferFriendJobTest {
    private val backend = BackendRule()
    private val compose = createComposeRule()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(backend).around(composeHostActivity()).around(compose)

    private fun viewModel(): ReferralViewModel {
        val executor = RequestResult.NetworkCallExecutor()
        val prefs = SharedPreferenceRepository(backend.prefs)
        val users = UserRepository(backend.api, executor, Dispatchers.IO)
        return ReferralViewModel(VoucherRepository(backend.api, executor), users, prefs, GetUser(users, prefs))
    }

    @Test
    fun ownCodeAndWhatFriendsGetShow() {
        val viewModel = viewModel()
        compose.setContent { ReferralRoute(viewModel, showTitleInTopBar = true, onNavigateToHomeScreen = {}, onNavigateBackHandler = {}) }
        awaitMain(30_000) { viewModel.uiState.value != null }
        compose.onNodeWithText("Refer a friend").assertExists()
        compose.onNodeWithText("ANNA42").assertExists()
        // NL: € 150 in all, € 25 a friend, so six friends.
        compose.onNodeWithText("Give up to 6 friends €", substring = true).assertTextContains("25 off with your code.", substring = true)
    }

    @Test
    fun signedOutMemberGetsTheErrorAndNoState() {
        val networkPrefs = androidx.test.core.app.ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("network-test", 0)
        com.norbeto.data.api.network.interceptors.AuthStorageImpl(networkPrefs).storeAuthToken("expired")
        val viewModel = viewModel()
        awaitMain { viewModel.errorFlow.value != null }
        assertNull(viewModel.uiState.value)
        assertEquals(false, viewModel.isLoadingFlow.value)
    }
}
