package appointment

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import backend.userState
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norbeto.R
import com.norbeto.presentation.ui.main.MainActivity
import features.SignedInApp
import features.backendAppointment
import features.backendAppointments
import features.tap
import features.waitFor
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the bike tab: the company cancelled anna's home (seeded) or store (planted) appointment, its popup opens the
 * cancelled-appointment screen, and the backend books the option chosen there: the earliest home slot, the earliest
 * store slot, or, under more options, a slot at another store or another home slot.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RestoreCancelledAppointmentJobTest {
    @get:Rule val app = SignedInApp(subscription = 1)
    @get:Rule val compose = createEmptyComposeRule()

    private fun text(id: Int) = app.app.getString(id)

    /** Chooses [option] on the popup's screen ([choose] picks on the next screen), confirms, and returns the booked replacement. */
    private fun restore(option: String, choose: () -> Unit = {}): JsonObject {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.tap(option)
            choose()
            compose.tap(text(R.string.appointment_time_picker_continue_button))
            // The summary sheet above its Confirm button asks to confirm, not to cancel.
            compose.waitFor("Confirm your appointment")
            compose.tap(text(R.string.confirm))
            compose.waitUntil(30_000) { backendAppointment("apt-103")?.get("startTime")?.asString.orEmpty().isNotEmpty() }
        }
        assertTrue(backendAppointments().none { it.has("cancellationDetails") })
        return backendAppointment("apt-103")!!
    }

    private fun JsonObject.store() = this["address"].asJsonObject["storeInfo"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("locationId")?.asString

    @Test
    fun earliestHomeSlot() {
        val appointment = restore(text(R.string.appointment_on_location))
        assertEquals("Keizersgracht", appointment["address"].asJsonObject["street"].asString)
        assertEquals(null, appointment.store())
    }

    @Test
    fun anotherHomeSlot() {
        // The stand-in's first home slots are on the first working day after today.
        val day = generateSequence(LocalDate.now().plusDays(1)) { it.plusDays(1) }.first { it.dayOfWeek != DayOfWeek.SUNDAY }
        val appointment = restore(text(R.string.cancelled_appointment_button_more_options)) {
            compose.tap(text(R.string.cancelled_appointment_on_location))
            // Before one is picked, each slot shows under its day.
            compose.waitFor(day.format(DateTimeFormatter.ofPattern("EEEE, dd MMM yyyy", Locale.ENGLISH)))
            compose.tap("12:00 - 15:00")
        }
        assertEquals("${day}T12:00:00", appointment["startTime"].asString)
        assertEquals("Keizersgracht", appointment["address"].asJsonObject["street"].asString)
    }

    @Test
    fun earliestStoreSlotOfACancelledStoreAppointment() {
        app.backend.userState("token-anna")["appointments"].asJsonArray.map { it.asJsonObject }.single { it["appointmentId"].asString == "apt-102" }
            .add("address", JsonParser.parseString("""{"regionId": "bu-ams", "city": "Amsterdam", "street": "Linnaeusstraat", "houseNumber": "21",
                "postalCode": "1093EE", "countryCode": "NL", "latitude": 52.3597, "longitude": 4.9265,
                "storeInfo": {"locationId": "st-ams-2", "locationName": "Amsterdam Oost"}}"""))
        assertEquals("st-ams-2", restore(text(R.string.fr_location)).store())
    }

    @Test
    fun anotherStore() {
        // Next Sunday: the first store is closed then, the other one opens from 12:00 to 16:00.
        val sunday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.SUNDAY))
        val slots = listOf("12:00 - 13:00", "13:00 - 14:00", "14:00 - 15:00", "15:00 - 16:00")
        val appointment = restore(text(R.string.cancelled_appointment_button_more_options)) {
            compose.waitFor("${LocalDate.now().dayOfMonth}")
            compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))
                .performScrollToNode(hasText("${sunday.dayOfMonth}"))
            compose.tap("${sunday.dayOfMonth}")
            compose.tap("Amsterdam Centre")
            compose.tap("Amsterdam Oost, Linnaeusstraat 21")
            compose.waitUntil(30_000) {
                compose.onAllNodesWithText(":00 - ", substring = true).fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].first().text } == slots
            }
            compose.tap(slots[1])
        }
        assertEquals("st-ams-2", appointment.store())
        assertEquals("${sunday}T13:00:00", appointment["startTime"].asString)
    }
}
