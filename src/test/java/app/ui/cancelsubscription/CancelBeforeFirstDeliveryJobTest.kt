/*
 * Robolectric tests, on a small phone, of cancelling carla's subscription before her first
 * delivery, driven through MainActivity against the test backend's state. planFirstDelivery edits
 * that state and must run before the activity launches, so the bike tab loads the booked delivery.
 * The first test follows the row to its status, the refund text and the confirming dialog, then
 * checks that MainActivity starts again and the subscription is gone. The second makes the refund
 * request fail, retries, and checks that nothing was cancelled.
 */
package app.ui.cancelsubscription

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import backend.subscription
import backend.userState
import com.google.gson.JsonParser
import com.norbeto.presentation.ui.main.MainActivity
import features.tapControl
import features.SignedInApp
import features.awaitValue
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** On a small phone: the first delivery's row on the bike tab -> its status -> cancel the subscription, confirmed in the dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CancelBeforeFirstDeliveryJobTest {
    /**
     * The token must match the one passed to userState below, so the edited backend state is the
     * state this member's app reads.
     */
    @get:Rule val phone = SignedInApp("token-carla")
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Matches substrings and polls for up to 30 seconds, so a check can name just the stable end
     * of a sentence, such as "25 will be refunded.".
     */
    private fun waitFor(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }


    /** The company has planned carla's first delivery at her home (the booking moves her subscription to status 2). */
    private fun planFirstDelivery(): LocalDate {
        // Five days ahead keeps the delivery in the future; this date with "T00:00:00" appended is
        // the row label the tests tap.
        val day = LocalDate.now().plusDays(5)
        phone.backend.userState("token-carla")["appointments"].asJsonArray.add(JsonParser.parseString("""{"appointmentId": "apt-301",
            "subscriptionNumber": 5004, "date": "${day}T00:00:00", "startTime": "${day}T09:00:00", "endTime": "${day}T12:00:00",
            "isBrisaRex": true, "type": "FirstDelivery", "_state": "booked", "address": {"city": "Rotterdam", "street": "Coolsingel",
            "houseNumber": "40", "postalCode": "3012AA", "countryCode": "NL", "latitude": 51.9213, "longitude": 4.4772}}"""))
        // The booking alone doesn't change the subscription; status 2 is set here to match it.
        phone.backend.subscription("sub-carla-1").addProperty("status", 2)
        return day
    }

    @Test
    fun undeliveredSubscriptionIsCancelledAfterTheDialog() {
        val day = planFirstDelivery()
        // Launched only after planFirstDelivery, so the first load already holds the delivery.
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            compose.tapControl("${day}T00:00:00")
            // The status shows the delivery's planned times.
            waitFor("Between 09:00 and 12:00")
            compose.tapControl("Cancel subscription")
            waitFor("25 will be refunded.")
            compose.onNodeWithText("The planned delivery at your address will be cancelled.").assertExists()
            compose.tapControl("Unsubscribe")
            waitFor("Are you sure you want to cancel your subscription?")
            // The dialog's button lays its label out whole beside No.
            val label = mutableListOf<TextLayoutResult>()
            // The dialog ancestor and the unmerged tree single out the dialog's Unsubscribe text
            // from the screen's button of the same label; the action fills the list with its
            // layout.
            compose.onNode(hasText("Unsubscribe") and hasAnyAncestor(isDialog()), useUnmergedTree = true).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(label) }
            assertFalse(label[0].isLineEllipsized(0))
            compose.tapControl("Unsubscribe")
            // Polls until the block yields an intent; nextStartedActivity hands over the activity
            // the cancellation started.
            val started = awaitValue { var intent: Intent? = null; main.onActivity { intent = shadowOf(it).nextStartedActivity }; intent }
            assertEquals(MainActivity::class.java.name, started.component?.className)
            // The backend drops a cancelled subscription from the user, so an empty list shows it
            // was cancelled.
            assertTrue(phone.backend.userState("token-carla")["user"].asJsonObject["subscriptions"].asJsonArray.isEmpty)
        }
    }

    @Test
    fun retryAfterTheRefundFailedToLoadLoadsItAgainAndCancelsNothing() {
        val day = planFirstDelivery()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.tapControl("${day}T00:00:00")
            waitFor("Between 09:00 and 12:00")
            // The refund's request fails while the backend doesn't know the subscription's id.
            val subscription = phone.backend.subscription("sub-carla-1").apply { addProperty("uuid", "sub-unknown") }
            compose.tapControl("Cancel subscription")
            waitFor("Got it")
            // Restoring the id before the retry lets the refund load the second time.
            subscription.addProperty("uuid", "sub-carla-1")
            compose.tapControl("Got it")
            waitFor("25 will be refunded.")
            // The retry only reloads the refund, so the subscription is still there.
            assertFalse(phone.backend.userState("token-carla")["user"].asJsonObject["subscriptions"].asJsonArray.isEmpty)
        }
    }
}
