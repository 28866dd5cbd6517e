package obbetra

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.navigation.NavigationRoute2
import features.SignedInApp
import features.awaitMain
import features.backendAppointments
import features.launchApp
import features.pickFirstFreeStoreSlot
import features.storeSummaryLine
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
        val before = backendAppointments().map { it["appointmentId"].asString }
        listOf("Repair my bike", "Lights", "Report a problem", "Damrak 70", "Continue").forEach { compose.tap(it) }
        compose.pickFirstFreeStoreSlot()
        val line = compose.storeSummaryLine()
        compose.tap("Confirm appointment")
        awaitMain(30_000) { backendAppointments().any { it["appointmentId"].asString !in before } }
        val booked = backendAppointments().single { it["appointmentId"].asString !in before }
        assertEquals(storeSummaryLine(booked), line)
        assertEquals(listOf("Light"), booked["remarks"].asJsonObject.keySet().toList())
    }

    @Test
    fun problemWithSubIssuesAsksForThemFirst() = launchApp(NavigationRoute2.GetHelpModuleRoute).use {
        listOf("Repair my bike", "Saddle", "Lights", "Lights", "Report a problem").forEach { compose.tap(it) }
        compose.waitFor("Select what is wrong with your bike.")
        compose.waitFor("Loose")
    }
}
