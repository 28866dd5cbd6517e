/*
 * Drives the developer mode screen through Compose lookups on a signed-in session that also has a
 * stored AuthState. It flips the second toggle, replaces the second text field with a local
 * address and confirms. It then checks that the auth token and state are both cleared and that the
 * activity started StartActivity next. Finally it relaunches the screen to see the toggle still on
 * and the field still holding the address.
 */
package app.developermode

import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.norbeto.presentation.ui.developer_mode.DeveloperModeActivity
import com.norbeto.presentation.ui.start.StartActivity
import com.norbeto.start.forgetFirebase
import features.signedIn
import net.openid.appauth.AuthState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Developer mode switches the backend address, signs the user out and opens the start screen to log in again. */
@RunWith(RobolectricTestRunner::class)
class DeveloperModeJobTest {
    /**
     * Calls forgetFirebase after each test, whatever the test's outcome.
     */
    @After
    fun tearDown() = forgetFirebase()

    /**
     * An empty compose rule sets no content of its own; it finds the nodes of whatever activity
     * ActivityScenario launches.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun confirmSwitchesBackendAndSignsOut() {
        val auth = signedIn("token-ben")
        // Storing a state gives the sign-out something to remove, so the getAuthState null check
        // below tests a real removal.
        auth.storeAuthState(AuthState().jsonSerializeString())
        val slot = "http://127.0.0.1:8090/"

        ActivityScenario.launch(DeveloperModeActivity::class.java).use { scenario ->
            compose.onAllNodes(isToggleable())[1].performClick()
            compose.onAllNodes(hasSetTextAction())[1].performTextReplacement(slot)
            compose.onNodeWithText("Confirm").performClick()
            // Lets the confirm click's effects finish before the stores and the started activity
            // are read.
            compose.waitForIdle()

            assertNull(auth.getAuthToken())
            assertNull(auth.getAuthState())
            scenario.onActivity {
                assertEquals(StartActivity::class.java.name, shadowOf(it).nextStartedActivity.component?.className)
            }
        }
        // The app keeps the chosen environment: developer mode opens on it again.
        ActivityScenario.launch(DeveloperModeActivity::class.java).use {
            // This is a new activity instance, so these checks pass only if the choice was stored
            // outside the first one.
            compose.onAllNodes(isToggleable())[1].assertIsOn()
            compose.onAllNodes(hasSetTextAction())[1].assertTextContains(slot)
        }
    }
}
