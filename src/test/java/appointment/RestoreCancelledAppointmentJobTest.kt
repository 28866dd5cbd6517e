package appointment

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norbeto.BuildConfig
import com.norbeto.R
import com.norbeto.presentation.ui.main.MainActivity
import features.SignedInApp
import java.net.URL
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J17 from the bike tab: the company cancelled the member's home appointment, its popup opens the
 * cancelled-appointment screen, and the backend books the option chosen there: the earliest home slot,
 * the earliest store slot, or a slot at another store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RestoreCancelledAppointmentJobTest {
    @get:Rule val app = SignedInApp(subscription = 1)
    @get:Rule val compose = createEmptyComposeRule()

    private fun text(id: Int) = app.app.getString(id)

    private fun waitFor(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun tap(text: String) = compose.onNodeWithText(text).performClick()

    private fun booked(): List<JsonObject> = URL(BuildConfig.BASE_URL + "api/v3/appointment/all").openConnection()
        .apply { setRequestProperty("Authorization", "Bearer token-anna") }.getInputStream().reader().use { JsonParser.parseReader(it) }
        .asJsonObject["appointments"].asJsonArray.map { it.asJsonObject }

    /** Chooses [option] on the popup's screen ([choose] picks on the next screen), confirms, and returns the booked replacement. */
    private fun restore(option: String, choose: () -> Unit = {}): JsonObject {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor(option)
            tap(option)
            choose()
            tap(text(R.string.appointment_time_picker_continue_button))
            waitFor(text(R.string.confirm))
            tap(text(R.string.confirm))
            compose.waitUntil(30_000) { booked().any { it["appointmentId"].asString == "apt-103" } }
        }
        assertTrue(booked().none { it.has("cancellationDetails") })
        return booked().single { it["appointmentId"].asString == "apt-103" }
    }

    private fun JsonObject.store() = this["address"].asJsonObject["storeInfo"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("locationId")?.asString

    @Test
    fun earliestHomeSlot() {
        val appointment = restore(text(R.string.appointment_on_location))
        assertEquals("Keizersgracht", appointment["address"].asJsonObject["street"].asString)
        assertEquals(null, appointment.store())
    }

    @Test
    fun earliestStoreSlot() {
        assertEquals("st-ams-1", restore(text(R.string.fr_location)).store())
    }

    @Test
    fun anotherStore() {
        // Next Sunday: the first store is closed then, the other one opens from 12:00 to 16:00.
        val sunday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.SUNDAY))
        val slots = listOf("12:00 - 13:00", "13:00 - 14:00", "14:00 - 15:00", "15:00 - 16:00")
        val appointment = restore(text(R.string.cancelled_appointment_button_more_options)) {
            compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))
                .performScrollToNode(hasText("${sunday.dayOfMonth}"))
            tap("${sunday.dayOfMonth}")
            waitFor("Amsterdam Centre")
            tap("Amsterdam Centre")
            waitFor("Amsterdam Oost, Linnaeusstraat 21")
            tap("Amsterdam Oost, Linnaeusstraat 21")
            compose.waitUntil(30_000) {
                compose.onAllNodesWithText(":00 - ", substring = true).fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].first().text } == slots
            }
            tap(slots[1])
        }
        assertEquals("st-ams-2", appointment.store())
        assertEquals("${sunday}T13:00:00", appointment["startTime"].asString)
    }
}
