/*
 * One test that opens MainActivity directly on the winter check-up route and closes it with use.
 * bookFirstFreeStoreSlot taps the three steps, books the first free slot and returns the new
 * backend appointment. The test then checks that appointment's store id.
 */
package evrario

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.navigation.SeasonCheckupRoute
import features.SignedInApp
import features.bookFirstFreeStoreSlot
import features.launchApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A winter check-up is booked at the chosen store, on the slot its summary shows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SeasonCheckupJobTest {
    @get:Rule val app = SignedInApp()
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun checkupIsBookedAtTheChosenStore() = launchApp(SeasonCheckupRoute.Start("WINTER")).use {
        val booked = compose.bookFirstFreeStoreSlot("Plan winter check-up", "Damrak 70", "Continue")
        // Any key missing along this path throws, which also fails the test.
        assertEquals("st-ams-1", booked["address"].asJsonObject["storeInfo"].asJsonObject["locationId"].asString)
    }
}
