package evrario

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.navigation.SeasonCheckupRoute
import features.SignedInApp
import features.awaitMain
import features.backendAppointments
import features.launchApp
import features.pickFirstFreeStoreSlot
import features.storeSummaryLine
import features.tap
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J13: a winter check-up is booked at the chosen store, on the slot its summary shows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SeasonCheckupJobTest {
    @get:Rule val app = SignedInApp()
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun checkupIsBookedAtTheChosenStore() = launchApp(SeasonCheckupRoute.Start("WINTER")).use {
        val before = backendAppointments().map { it["appointmentId"].asString }
        listOf("Plan winter check-up", "Damrak 70", "Continue").forEach { compose.tap(it) }
        compose.pickFirstFreeStoreSlot()
        val line = compose.storeSummaryLine()
        compose.tap("Confirm appointment")
        awaitMain(30_000) { backendAppointments().any { it["appointmentId"].asString !in before } }
        val booked = backendAppointments().single { it["appointmentId"].asString !in before }
        assertEquals(storeSummaryLine(booked), line)
        assertEquals("st-ams-1", booked["address"].asJsonObject["storeInfo"].asJsonObject["locationId"].asString)
    }
}
