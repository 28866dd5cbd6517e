/*
 * Launches BadDebtActivity in Robolectric for the member signed in with "token-dirk" and checks
 * that the helpdesk button dials the support number of that member's country. Each test starts the
 * app backend with startAppBackend and stops it in a finally block, so the backend stops even when
 * an assertion fails. The second test starts the backend only after a first tap has failed, then
 * checks that the button returns and that a retry dials. forgetFirebase runs after every test.
 */
package app.baddebt

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norbeto.R
import com.norbeto.presentation.ui.bad_debt.BadDebtActivity
import com.norbeto.start.forgetFirebase
import com.norbeto.start.startAppBackend
import features.signedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A user blocked for bad debt sees why and calls the helpdesk of their country. */
@RunWith(RobolectricTestRunner::class)
class BadDebtJobTest {
    /**
     * JUnit runs this after each test, whether it passed or failed.
     */
    @After
    fun tearDown() = forgetFirebase()

    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun blockedUserCallsTheHelpdeskOfTheirCountry() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Signing in comes before the backend start and the activity launch.
        signedIn("token-dirk")
        val backend = startAppBackend()
        try {
            ActivityScenario.launch(BadDebtActivity::class.java).use { scenario ->
                compose.onNodeWithText(app.getString(R.string.bad_debt_blocked_title)).assertExists()
                compose.onNodeWithText(app.getString(R.string.button_helpdesk)).performClick()
                // Polls until an activity start is queued; peeking leaves it there for the check
                // below to take.
                compose.waitUntil(30_000) {
                    var dialed: Intent? = null
                    scenario.onActivity { dialed = shadowOf(it).peekNextStartedActivity() }
                    dialed != null
                }
                scenario.onActivity {
                    val dial = shadowOf(it).nextStartedActivity
                    assertEquals(Intent.ACTION_DIAL, dial.action)
                    // dirk lives in Denmark
                    assertEquals(Uri.parse("tel:" + app.getString(R.string.support_phonenumber_DK)), dial.data)
                }
            }
        } finally {
            backend.stop()
        }
    }

    @Test
    fun callButtonReturnsAfterAFailedLookup() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        signedIn("token-dirk")
        val helpdesk = app.getString(R.string.button_helpdesk)
        // No backend runs yet when the activity is launched.
        ActivityScenario.launch(BadDebtActivity::class.java).use { scenario ->
            // No backend yet: the user lookup fails and the error popup replaces the status.
            compose.onNodeWithText(helpdesk).performClick()
            // The button's text vanishing is how the test sees the error popup.
            compose.waitUntil(30_000) { compose.onAllNodesWithText(helpdesk).fetchSemanticsNodes().isEmpty() }
            // The backend starts only now, so the retried lookup can succeed.
            val backend = startAppBackend()
            try {
                // Once the popup closes, the call button is back and a retry dials.
                compose.waitUntil(30_000) { compose.onAllNodesWithText(helpdesk).fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithText(helpdesk).performClick()
                // This checks only that some activity was started, not its action or number.
                compose.waitUntil(30_000) {
                    var dialed: Intent? = null
                    scenario.onActivity { dialed = shadowOf(it).peekNextStartedActivity() }
                    dialed != null
                }
            } finally {
                backend.stop()
            }
        }
    }
}
