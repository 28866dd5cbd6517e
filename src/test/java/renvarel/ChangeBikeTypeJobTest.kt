package renvarel

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.ui.theme.Typography
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.ViewModelProvider
import app.config.RemoteConfigDefaults
import app.main.MainViewModel
import app.navigation.NavigationDestination
import backend.userState
import com.norbeto.data.api.network.setRemoteConfigDefaults
import features.textLayout
import features.SignedInApp
import features.awaitMain
import features.backendAppointments
import features.drawnTexts
import features.launchApp
import features.pickFirstFreeStoreSlot
import features.storeSummaryLine
import features.tap
import features.tapControl
import features.textMatching
import features.waitFor
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The member's own bike type is not offered and the personal offer shows its end date; the chosen type's contract comes back on the store
 * summary with the slot's date, the monthly total of the overview and the type's currency, and the
 * flexible current subscription ends without costs; confirming books the change. A flexible option
 * shows the member's current contract; the bike tab's promotion offers a pedal-bike member an e-bike
 * (the help menu's row shows the saving) and an e-bike member the Power Seven.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ChangeBikeTypeJobTest {
    @get:Rule val app = SignedInApp()
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theChosenContractIsSummedUpAndBooked() = launchApp(NavigationDestination.JalvoVelModuleRoute).use {
        compose.tap("Continue")
        compose.waitFor("Power One")
        // The personal offer's card reads its end date as the backend sends it (dd-MM-yyyy).
        compose.waitFor("Your personal offer until " + LocalDate.now().plusDays(21).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
        assertFalse("Classic One Plus" in compose.drawnTexts())
        compose.tap("Find Power One")
        compose.tap("6 months", substring = true)
        compose.tap("Continue")
        val total = compose.textMatching(Regex("€.[\\d,]+ per month")).removeSuffix(" per month")
        // The contract's offer holds its months and rollover price, but no saving or end date to draw a badge with.
        val noEmptyBadge = { assertFalse(compose.drawnTexts().any { it.trimEnd() in listOf("Save", "Your personal offer until") }) }
        compose.waitFor("After 6 months you pay €\u00A042,40 a month.")
        noEmptyBadge()
        compose.tap("Continue")
        compose.tap("Damrak 70")
        compose.tap("Continue")
        compose.pickFirstFreeStoreSlot()
        val line = compose.storeSummaryLine()
        compose.waitFor("Good to know")
        compose.waitFor("Total: $total a month, paid in EUR.")
        compose.waitFor("Your subscription ends without costs.")
        compose.waitFor("After 6 months you pay €\u00A042,40 a month.")
        noEmptyBadge()
        // The list of what to bring is drawn in the sheet's body size.
        assertEquals(Typography.mediumTypography.body1.fontSize, compose.textLayout("First month free").layoutInput.style.fontSize)
        compose.onNodeWithText("Confirm appointment").performScrollTo().performClick()
        awaitMain(30_000) { backendAppointments().any { it.has("jalvoVelAppointmentDetails") } }
        assertEquals(storeSummaryLine(backendAppointments().single { it.has("jalvoVelAppointmentDetails") }), line)
    }

    @Test
    fun theFlexibleOptionShowsTheCurrentContract() = launchApp(NavigationDestination.JalvoVelModuleRoute).use {
        compose.tap("Continue")
        compose.waitFor("Find Power One")
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Find Classic"))
        compose.tap("Find Classic")
        compose.waitFor("Your current monthly price: €\u00A019,90")
        compose.tap("Flexible")
        compose.waitFor("Your current contract: 1 month at €\u00A019,90 per month.")
    }

    @Test
    fun closeOnTheFailedContractPeriodGoesBack() = launchApp(NavigationDestination.JalvoVelModuleRoute).use {
        compose.tap("Continue")
        compose.waitFor("Find Power One")
        // The subscription's details now fail, so the contract period shows its error.
        app.backend.userState("token-anna")["user"].asJsonObject["subscriptions"].asJsonArray.forEach { it.asJsonObject.addProperty("uuid", "gone") }
        compose.tap("Find Power One")
        compose.tap("Close")
        compose.waitFor("Find Power One")
    }

    @Test
    fun aPedalBikeMemberIsOfferedAnEBike() {
        setRemoteConfigDefaults(RemoteConfigDefaults.instance.defaults + mapOf("show_renvarel" to true))
        launchApp().use { main ->
            compose.waitFor("Ride further with less effort on an e-bike.")
            compose.tapControl("Choose your new bike")
            compose.waitFor("Choose a bike")
            // The help menu's row for the change shows the offer's saving.
            main.onActivity { ViewModelProvider(it)[MainViewModel::class.java].handleDeepLink("GENERIC_APPOINTMENT") }
            compose.waitUntil(30_000) { compose.onAllNodes(hasText("Upgrade your bike") and hasText("Save €\u00A030")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun anEBikeMemberIsOfferedThePowerSeven() {
        setRemoteConfigDefaults(RemoteConfigDefaults.instance.defaults + mapOf("show_renvarel" to true, "show_renvarel_loyal" to true))
        // The e-bike, a Power One here (a Power Seven rider would be offered her own type, which the backend doesn't list), selected;
        // its swap booked (one that the company cancelled has its own popup instead of the offer).
        val state = app.backend.userState("token-anna")
        val eBike = state["user"].asJsonObject["subscriptions"].asJsonArray[1].asJsonObject
        eBike["assets"].asJsonArray[0].asJsonObject.addProperty("assetCategoryCode", "pwr-one")
        eBike["_details"].asJsonObject.addProperty("categoryCode", "pwr-one")
        state["appointments"].asJsonArray.forEach { it.asJsonObject.remove("cancellationDetails") }
        app.choose(subscription = 1)
        launchApp().use {
            compose.waitFor("Upgrade to our power e-bike with seven gears.")
            compose.tapControl("See the Power Seven")
            compose.waitFor("Continue with Power Seven")
        }
    }
}
