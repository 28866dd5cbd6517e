package app.subscription.cancel

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.navigation.NavigationRoute2
import features.SignedInApp
import features.assertWhole
import features.bookFirstFreeStoreSlot
import features.backendUser
import features.launchApp
import features.tap
import features.textMatching
import features.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J24 from the help menu: the start screen says until when the bike can be used; the member picks a return store and a drop-off slot; confirming ends the subscription and books the drop-off the summary shows, and the bike tab's popup says it is planned. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CancelAndReturnBikeJobTest {
    @get:Rule val app = SignedInApp()
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun dropOffIsBookedAndTheSubscriptionEnds() = launchApp(NavigationRoute2.GetHelpModuleRoute).use {
        compose.tap("Cancel subscription")
        // The start screen says until which date the bike can be used, without doubled words.
        val until = compose.textMatching(Regex(".*keep using your bike until .*\\d.*"))
        assertTrue(until, until.startsWith("You can keep using"))
        compose.waitFor("Make sure to hand in your bike", substring = true)
        val dropOff = compose.bookFirstFreeStoreSlot("Plan drop-off appointment", "Damrak 70", "Continue")
        assertEquals("Pickup", dropOff["type"].asString)
        assertTrue(backendUser().subscriptions.first().isCancelled())
        compose.assertWhole("Your appointment is planned")
    }
}
