package obbetra

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.navigation.NavigationRoute2
import features.SignedInApp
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

/** J12 from the help menu: a light problem is booked at a store on the slot its summary shows; a problem with sub-issues asks for them first. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PlanRepairIssuesJobTest {
    @get:Rule val app = SignedInApp()
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun lightProblemIsBookedAtTheStore() = launchApp(NavigationRoute2.GetHelpModuleRoute).use {
        val booked = compose.bookFirstFreeStoreSlot("Repair my bike", "Lights", "Report a problem", "Damrak 70", "Continue")
        assertEquals(listOf("Light"), booked["remarks"].asJsonObject.keySet().toList())
    }

    @Test
    fun problemWithSubIssuesAsksForThemFirst() = launchApp(NavigationRoute2.GetHelpModuleRoute).use {
        listOf("Repair my bike", "Saddle", "Lights", "Lights", "Report a problem").forEach { compose.tap(it) }
        compose.waitFor("Select what is wrong with your bike.")
        compose.waitFor("Loose")
    }
}
