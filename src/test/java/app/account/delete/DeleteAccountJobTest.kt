/*
 * Runs account deletion in Robolectric for the member signed in with "token-dirk": open the
 * account tab, scroll to "Delete account", confirm in the dialog, then expect StartActivity to be
 * launched and no auth token to be stored. The local waitFor idles the main looper on every poll,
 * so work posted to the main thread, such as showing the dialog or launching the next activity,
 * runs while the test waits.
 */
package app.account.delete

import android.os.Looper
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import app.navigation.MainNavigationRoute
import com.norbeto.data.api.network.interceptors.AuthStorageImpl
import com.norbeto.presentation.ui.main.MainActivity
import com.norbeto.presentation.ui.start.StartActivity
import features.SignedInApp
import features.awaitMain
import modules.AppModule
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** From the account tab a member whose subscription has ended confirms and deletes the account; signed out, the start screen opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DeleteAccountJobTest {
    @get:Rule val signedIn = SignedInApp("token-dirk")
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Idling the main looper before each check runs the tasks queued on it; the poll gives up
     * after 30 seconds.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    @Test
    fun confirmedDeletionSignsOutToTheStartScreen() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onNodeWithText(signedIn.app.getString(MainNavigationRoute.AccountRoute.titleRes), useUnmergedTree = true).performClick()
            // performScrollToNode needs a node with a scroll action, so the test first waits for
            // one to exist.
            awaitMain(30_000) { compose.onAllNodes(hasScrollAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("Delete account"))
            compose.onNodeWithText("Delete account").performClick()
            // Nothing is deleted yet: the screen says what deleting does, and the dialog asks first.
            compose.onNodeWithText("This cannot be undone.").assertExists()
            // This button only opens the confirmation dialog.
            compose.onNodeWithText("Delete my account").performClick()
            waitFor { compose.onAllNodesWithText("Delete your account?").fetchSemanticsNodes().isNotEmpty() }
            // onNodeWithText matches the whole text by default, so "Delete" does not also match
            // "Delete my account".
            compose.onNodeWithText("Delete").performClick()
            waitFor {
                var started: String? = null
                // peekNextStartedActivity leaves the intent queued, and the safe calls give null
                // while nothing has been started.
                scenario.onActivity { started = shadowOf(it).peekNextStartedActivity()?.component?.className }
                started == StartActivity::class.java.name
            }
            // Reads the stored token through the shared preferences AppModule provides; null means
            // the sign-out removed it.
            assertNull(AuthStorageImpl(AppModule().provideSharedPreferences(signedIn.app)).getAuthToken())
        }
    }
}
