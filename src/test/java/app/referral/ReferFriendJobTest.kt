package app.referral

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import app.config.RequestResult
import app.navigation.MainNavigationRoute
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.VoucherRepository
import com.norbeto.data.usecases.GetUser
import features.textLayout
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** From MainActivity's account tab, on a small phone: Refer a friend shows its title, the member's own code, what friends get with it and the referral count beside what each friend earns. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReferFriendJobTest {
    @get:Rule val signedIn = SignedInApp()
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun ownCodeAndWhatFriendsGetShow() {
        launchApp().use {
            compose.tap(signedIn.app.getString(MainNavigationRoute.AccountRoute.titleRes))
            // The small phone shows the account tab's banner once its list is scrolled to it.
            compose.waitUntil(30_000) { runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Refer a friend")) }.isSuccess }
            compose.tap("Refer a friend")
            compose.waitFor("ANNA42")
            compose.waitFor("Refer a friend")
            // NL: € 150 in all, € 25 a friend, so six friends.
            compose.textMatching(Regex("Give up to 6 friends €.25 off with your code\\."))
            // The progress row: the count, then apart from it, on one line, what each friend earns.
            val count = compose.onNodeWithText("1 of 6").fetchSemanticsNode().boundsInRoot
            val earnText = compose.textMatching(Regex("Earn up to €.25 each"))
            val earn = compose.onNodeWithText(earnText)
            assertEquals(1, compose.textLayout(earnText).lineCount)
            assertTrue("$count touches ${earn.fetchSemanticsNode().boundsInRoot}", earn.fetchSemanticsNode().boundsInRoot.left > count.right)
        }
    }
}

/** The referral screen's error branch: a member whose session has ended gets the error and no referral state. */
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
