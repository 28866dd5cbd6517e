package appointment

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.navigation.MainNavigationRoute
import com.norbeto.R
import com.norbeto.presentation.ui.main.MainActivity
import features.tapControl
import features.SignedInApp
import features.appApi
import features.awaitValue
import features.drawnTexts
import features.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** From the subscription detail: reactivate, confirm, the drop-off is cancelled and the subscription runs again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class UndoDropOffJobTest {
    @get:Rule(order = 0) val signedIn = SignedInApp("token-ben")
    @get:Rule(order = 1) val compose = createEmptyComposeRule()


    @Test
    fun reactivatingCancelsTheDropOffAndTheSubscriptionRunsAgain() {
        val app = signedIn.app
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Deluxe Seven").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(app.getString(MainNavigationRoute.AccountRoute.titleRes), useUnmergedTree = true).performClick()
            compose.tapControl(app.getString(R.string.account_rental_contract))
            compose.tapControl(app.getString(R.string.subscription_info))
            compose.tapControl(app.getString(R.string.account_sw_btn_reactivate_lease))
            compose.tapControl(app.getString(R.string.cancel_subscription_undo_cancellation))
            // The confirming popup says what its buttons do, with ben's monthly rate.
            compose.waitFor("Undo your cancellation?")
            assertEquals(listOf("Undo your cancellation?", "We cancel your drop-off appointment and your subscription continues at € 21,90 a month.", "Yes, undo", "Keep drop-off"),
                compose.drawnTexts().dropWhile { it != "Undo your cancellation?" }.map { it.replace('\u00a0', ' ') })
            compose.tapControl(app.getString(R.string.dropoff_details_dropoff_zero_cost_ok))
            val home = awaitValue { var next: android.content.Intent? = null; main.onActivity { next = shadowOf(it).nextStartedActivity }; next }
            assertEquals(MainActivity::class.java.name, home.component?.className)
            val user = runBlocking { appApi().fetchUserDetailsSuspend() }.result
            assertEquals(3, user.subscriptions.single().status) // delivered and running, no cancellation
            assertTrue(runBlocking { appApi().getAllAppointments() }.result.isEmpty())
        }
    }
}
