package obbetra

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import app.navigation.NavigationDestination
import com.google.gson.JsonObject
import features.SignedInApp
import features.assertNotCut
import features.awaitMain
import features.backendAppointments
import features.bookFirstFreeStoreSlot
import features.launchApp
import features.tap
import features.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * From the help menu: a light problem is booked at a store on the slot its summary shows; a problem with sub-issues asks
 * for them first; an other problem's typed description reaches the backend's appointment, booked at a store or at home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PlanRepairIssuesJobTest {
    @get:Rule val app = SignedInApp()
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun lightProblemIsBookedAtTheStore() = launchApp(NavigationDestination.GetHelpModuleRoute).use {
        val booked = compose.bookFirstFreeStoreSlot("Repair my bike", "Lights", "Report a problem", "Damrak 70", "Continue")
        assertEquals(listOf("Light"), booked["remarks"].asJsonObject.keySet().toList())
    }

    @Test
    fun problemWithSubIssuesAsksForThemFirst() = launchApp(NavigationDestination.GetHelpModuleRoute).use {
        listOf("Repair my bike", "Saddle", "Lights", "Lights", "Report a problem").forEach { compose.tap(it) }
        compose.waitFor("Select what is wrong with your bike.")
        compose.waitFor("Loose")
    }

    private val description = "The bell rattles on cobbles"

    /** Lights and Other problem, whose page takes the typed description, to the choice of place. */
    private fun describeOtherProblem() {
        listOf("Repair my bike", "Lights", "Other problem", "Report a problem").forEach { compose.tap(it) }
        compose.onNode(hasSetTextAction()).performTextReplacement(description)
        compose.tap("Next")
    }

    private fun assertDescribed(appointment: JsonObject) =
        assertEquals(listOf(description), appointment["remarks"].asJsonObject["Other Issue"].asJsonArray.map { it.asString })

    @Test
    fun otherProblemIsBookedAtTheStoreWithItsDescription() = launchApp(NavigationDestination.GetHelpModuleRoute).use {
        describeOtherProblem()
        assertDescribed(compose.bookFirstFreeStoreSlot("Damrak 70", "Continue"))
    }

    @Test
    fun otherProblemIsBookedAtHomeWithItsDescription() = launchApp(NavigationDestination.GetHelpModuleRoute).use {
        val before = backendAppointments().map { it["appointmentId"].asString }
        describeOtherProblem()
        // The place tabs' labels are laid out whole, not cut with an ellipsis.
        listOf("In store", "At your address").forEach { compose.assertNotCut(it) }
        compose.tap("At your address")
        // The address is picked (and Continue enabled) only once its service-area check has answered: tap it again until then, as a user would.
        val canContinue = { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText("Continue") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        repeat(30) { if (!canContinue()) { compose.tap("Keizersgracht 120"); runCatching { compose.waitUntil(1_000, canContinue) } } }
        listOf("Continue", "09:00 - 12:00", "Select a time", "Confirm appointment").forEach { compose.tap(it) }
        awaitMain(30_000) { backendAppointments().any { it["appointmentId"].asString !in before } }
        val booked = backendAppointments().single { it["appointmentId"].asString !in before }
        assertEquals("Keizersgracht", booked["address"].asJsonObject["street"].asString)
        assertDescribed(booked)
    }
}
