/*
 * Launches MainActivity signed in as "token-ben" with an AuthState also stored, opens the account
 * tab, scrolls the first scrollable node to "Log out" and clicks it. It then requires the stored
 * token and state to be null and StartActivity to be the next started activity.
 */
package app.ui.account

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import app.navigation.MainNavigationRoute
import com.norbeto.presentation.ui.main.MainActivity
import com.norbeto.presentation.ui.start.StartActivity
import features.SignedInApp
import features.awaitMain
import features.signedIn
import net.openid.appauth.AuthState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A signed-in user logs out on the account tab, the stored tokens are gone and the start screen opens. */
@RunWith(RobolectricTestRunner::class)
class LogOutJobTest {
    @get:Rule val phone = SignedInApp("token-ben")
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun logOutForgetsTheTokensAndOpensStart() {
        val auth = signedIn("token-ben")
        // A serialized empty AuthState is stored so there is a state to clear; without it, the
        // assertNull at 608 would pass even if logging out did nothing.
        auth.storeAuthState(AuthState().jsonSerializeString())
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onNodeWithText(phone.app.getString(MainNavigationRoute.AccountRoute.titleRes), useUnmergedTree = true).performClick()
            // performScrollToNode needs the scrollable node to exist, so the test waits up to 30 s
            // for the account list.
            awaitMain(30_000) { compose.onAllNodes(hasScrollAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("Log out", ignoreCase = true))
            compose.onNodeWithText("Log out", ignoreCase = true).performClick()
            // Lets Compose settle after the click before the stored credentials are read.
            compose.waitForIdle()

            assertNull(auth.getAuthToken())
            assertNull(auth.getAuthState())
            scenario.onActivity {
                assertEquals(StartActivity::class.java.name, shadowOf(it).nextStartedActivity.component?.className)
            }
        }
    }
}
