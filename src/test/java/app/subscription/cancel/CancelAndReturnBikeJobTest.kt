package app.subscription.cancel

import android.content.Intent
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.navigation.NavigationDestination
import com.google.gson.JsonParser
import com.norbeto.R
import com.norbeto.presentation.ui.main.MainActivity
import features.SignedInApp
import features.assertWhole
import features.backendGet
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** From the help menu: the start screen says until when the bike can be used (for a fixed-term contract, also its minimum term); the member picks a return store and a drop-off slot; confirming ends the subscription and books the drop-off the summary shows, and the bike tab's popup says it is planned. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CancelAndReturnBikeJobTest {
    @get:Rule val app = SignedInApp()
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun dropOffIsBookedAndTheSubscriptionEnds() = launchApp(NavigationDestination.GetHelpModuleRoute).use {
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

    @Test
    fun fixedContractStartScreenShowsItsMinimumTerm() {
        app.choose(subscription = 1) // anna's fixed-term contract
        val contract = JsonParser.parseString(backendGet("api/v1/Subscription/${backendUser().subscriptions[1].uuid}/details"))
            .asJsonObject["contractDetails"].asJsonObject
        launchApp().use { main ->
            // This contract's appointment was cancelled by the company: its popup comes first.
            compose.waitFor(app.app.getString(R.string.cancelled_appointment_headline))
            main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            main.onActivity { it.navigatorRepository.navigateTo(NavigationDestination.GetHelpModuleRoute) }
            compose.tap("Cancel subscription")
            compose.waitFor("Your minimum term is ${contract["duration"].asInt} months.")
        }
    }

    /** The same after the bike selector switched from the flexible contract to the fixed-term one. */
    @Test
    fun fixedContractChosenInTheBikeSelectorShowsItsMinimumTerm() {
        val next = launchApp().use { main ->
            val selector = hasClickAction() and hasAnyChild(hasContentDescription(""))
            compose.waitUntil(30_000) { compose.onAllNodes(selector, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(selector, useUnmergedTree = true).performClick()
            compose.tap("Power Seven - PWR-5678")
            var intent: Intent? = null
            compose.waitUntil(30_000) { main.onActivity { intent = shadowOf(it).nextStartedActivity }; intent != null }
            intent!!
        }
        ActivityScenario.launch<MainActivity>(next).use { main ->
            compose.waitFor(app.app.getString(R.string.cancelled_appointment_headline))
            main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            main.onActivity { it.navigatorRepository.navigateTo(NavigationDestination.GetHelpModuleRoute) }
            compose.tap("Cancel subscription")
            compose.waitFor("Your minimum term is", substring = true)
        }
    }
}
