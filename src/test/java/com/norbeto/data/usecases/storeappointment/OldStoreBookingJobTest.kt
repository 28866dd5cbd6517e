package com.norbeto.data.usecases.storeappointment

import androidx.test.core.app.ApplicationProvider
import app.config.RequestResult
import com.norbeto.app.App
import com.norbeto.data.Issue
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.start.TestKeyStore
import com.norbeto.start.forgetFirebase
import com.norbeto.start.startAppBackend
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.util.Date
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J19's store booking in the oldest screens' graph (App.get(context).applicationComponent): the guest's
 * scanned bike, a store's blocks on a day (none on its closed Sunday), the first block booked for
 * the bike; the owner's appointments then list it at that store.
 */
@RunWith(RobolectricTestRunner::class)
class OldStoreBookingJobTest {
    @After
    fun tearDown() = forgetFirebase()

    private fun day(date: LocalDate) = Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant())

    @Test
    fun guestBooksAStoreBlockForTheScannedBike() {
        TestKeyStore.install()
        val backend = startAppBackend()
        try {
            val graph = App.get(ApplicationProvider.getApplicationContext()).applicationComponent
            val blocks = GetAvailableStoreAppointmentBlocks(graph.storeAppointmentRepository())
            val sunday = LocalDate.now().plusDays(1).with(TemporalAdjusters.next(DayOfWeek.SUNDAY))
            assertEquals(true to emptyList<Any>(), blocks.get("st-ams-1", day(sunday)).blockingGet())

            val (closed, monday) = blocks.get("st-ams-1", day(sunday.plusDays(1))).blockingGet()
            assertEquals(false, closed)
            assertEquals("10:00:00", monday.first().startTime)

            val bike = graph.assetRepository().getAsset("PWR-5678").blockingGet()
            BookStoreAppointmentForAsset(graph.appointmentrepository(), graph.storeAppointmentRepository())
                .book(bike, Store(locationId = "st-ams-1"), listOf(Issue.LOST_KEY), monday.first())
                .blockingAwait()

            graph.authstorage().storeAuthToken("token-anna")
            val booked = runBlocking { graph.appointmentrepository().getBookedSwapBlocksWithFlow().last() }
            val appointment = (booked as RequestResult.Success).data.single { it.startTime == "${sunday.plusDays(1)}T10:00:00" }
            assertEquals("st-ams-1", appointment.address?.storeInfo?.locationId)
            assertEquals("NorsaLia", appointment.type)
            assertTrue(appointment.remarks!!.containsKey("lost_key"))
        } finally {
            backend.stop()
        }
    }
}
