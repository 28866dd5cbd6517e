package appointment

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonParser
import com.norbeto.BuildConfig
import com.norbeto.presentation.ui.main.MainActivity
import features.SignedInApp
import features.awaitMain
import features.backendAppointment
import features.drawnTexts
import features.launchApp
import features.pickFirstFreeStoreSlot
import features.storeSummaryLine
import features.tap
import features.waitFor
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Status, reschedule (at the store, at home) and cancel, from the planned appointment on the bike tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppointmentStatusJobsTest {
    @get:Rule val app = SignedInApp()
    @get:Rule val compose = createEmptyComposeRule()

    private fun start(id: String): LocalDateTime = LocalDateTime.parse(backendAppointment(id)!!["startTime"].asString)
    private fun format(time: LocalDateTime, pattern: String) = time.format(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH))

    /** The bike tab lists the selected bike's appointments by their date; a tap opens the status. */
    private fun openAppointment(id: String): ActivityScenario<MainActivity> =
        launchApp().also { compose.tap(backendAppointment(id)!!["date"].asString) }

    /** A home visit the member booked earlier, on the last free slot of the week. */
    private fun bookHomeVisit(): String {
        fun send(path: String, method: String = "GET", body: String? = null) = OkHttpClient().newCall(
            Request.Builder().url(BuildConfig.BASE_URL + path).header("Authorization", "Bearer token-anna")
                .method(method, body?.toRequestBody("application/json".toMediaType())).build(),
        ).execute().body!!.string()
        val id = JsonParser.parseString(send("api/planning/v2/Appointments", "POST", """{"member":{"subscriptionNumber":5001},"swapType":"Exchange","regionId":"reg-ams"}"""))
            .asJsonObject["appointmentId"].asString
        val slots = send("api/planning/v2/Appointments/$id/timeslots/field?street=Keizersgracht&HouseNumber=120&PostalCode=1015CJ&City=Amsterdam")
        send("api/planning/v2/Appointments/$id", "PATCH", """{"timeslotId":"${Regex("\"timeslotId\":\"([^\"]+)\"").findAll(slots).last().groupValues[1]}"}""")
        return id
    }

    @Test
    fun statusShowsTheStoreAppointment() = openAppointment("apt-101").use {
        compose.waitFor(format(start("apt-101"), "EEEE dd MMMM"))
        compose.waitFor("Amsterdam Centre", substring = true)
    }

    @Test
    fun rescheduleAtTheStoreShowsTheNewDateAndBooksIt() = openAppointment("apt-101").use {
        val before = start("apt-101")
        compose.tap("Reschedule appointment")
        compose.pickFirstFreeStoreSlot()
        // The summary names the appointment's store with its street and house number.
        val store = backendAppointment("apt-101")!!["address"].asJsonObject
        compose.waitFor("${store["street"].asString} ${store["houseNumber"].asString}, ${store["city"].asString}", substring = true)
        val line = compose.storeSummaryLine()
        compose.tap("Confirm appointment")
        awaitMain(30_000) { start("apt-101") != before }
        assertEquals(storeSummaryLine(backendAppointment("apt-101")!!), line)
    }

    @Test
    fun rescheduleAtHomeConfirmsTheChosenSlot() {
        val id = bookHomeVisit()
        openAppointment(id).use {
            val before = start(id)
            compose.tap("Reschedule appointment")
            compose.tap("12:00 - 15:00")
            compose.tap("Continue")
            compose.waitFor("Cancel")
            val sheet = compose.drawnTexts()
            compose.onNodeWithText("Confirm appointment").assertIsEnabled()
            compose.tap("Confirm appointment")
            awaitMain(30_000) { start(id) != before }
            assertTrue(format(start(id), "EEEE, dd MMMM yyyy") in sheet)
            assertEquals(12, start(id).hour)
        }
    }

    @Test
    fun cancelAsksToConfirmAndCancels() = openAppointment("apt-101").use {
        compose.tap("Cancel appointment")
        compose.waitFor("Cancel appointment?")
        compose.waitFor("Do you want to cancel your appointment?")
        compose.waitFor("Keep appointment")
        compose.tap("Yes")
        awaitMain(30_000) { backendAppointment("apt-101") == null }
    }
}
