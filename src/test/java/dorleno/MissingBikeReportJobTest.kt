/*
 * Two tests of the missing-bike report. The first drives MainActivity on the signed-in app through
 * Compose, using the features helpers (tapControl, waitFor, drawnTexts, pickFirstFreeStoreSlot).
 * It ends by reading the booked appointment back from the backend through appApi. The second
 * builds DorleNoReportViewModel by hand from the same repositories and checks its back handling
 * without any UI.
 */
package dorleno

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ActivityScenario
import app.analytics.bike.AbTestBikeReportAnalytics
import app.analytics.bike.DorleNoReportAnalytics
import app.analytics6.DefaultAnalyticsRepository
import app.config.RequestResult
import app.navigation.GetHelpRoute
import com.google.android.material.timepicker.MaterialTimePicker
import com.lokalise.sdk.LokaliseResources
import com.norbeto.R
import com.norbeto.data.repositories.BikeSpecsRepository
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.SubscriptionRepository
import com.norbeto.data.repositories.missing_bike.DorleNoRepositoryImpl
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.presentation.ui.main.MainActivity
import features.tapControl
import features.SignedInApp
import features.appApi
import features.assertWhole
import features.drawnTexts
import features.waitFor
import features.pickFirstFreeStoreSlot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.Rule
import modules.AppModule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the help menu: "Bike missing", the questionnaire, the form with both times and a
 * description, the summary with consent, then a store appointment that the backend holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MissingBikeReportJobTest {
    /**
     * Order 0 makes SignedInApp the outer rule: it is set up before the Compose rule and torn down
     * after it.
     */
    @get:Rule(order = 0) val signedIn = SignedInApp()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()
    private val app get() = signedIn.app


    @Test
    fun reportLeadsToAStoreAppointmentTheBackendHolds() {
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Classic One Plus").fetchSemanticsNodes().isNotEmpty() }
            // Opens the help flow through the navigator directly instead of tapping through the
            // menus.
            main.onActivity { it.navigatorRepository.navigateTo(GetHelpRoute.Start) }
            compose.tapControl(app.getString(R.string.account_get_help_search_bike))
            compose.tapControl("Continue")
            compose.tapControl("Sure, continue")
            // Each question (keys, then where it was parked; a bike that is no e-bike gets no battery or charger question) above its answers.
            compose.waitFor("Do you still have your keys?")
            // dropWhile skips everything drawn above the first question; take(7) then checks the
            // exact order of the questions and their answers.
            assertEquals(listOf("Do you still have your keys?", "Yes", "No", "Where was your bike parked?", "Free standing", "Locked to an object", "In a parking space"),
                compose.drawnTexts().dropWhile { it != "Do you still have your keys?" }.take(7))
            compose.tapControl("Yes")
            compose.tapControl("Free standing")
            compose.tapControl("Continue")
            compose.waitFor("When did you notice your bike was gone?")
            compose.waitFor("When did you last see your bike?")
            // Twice, once per time field: each round opens the first clickable "Time" node and
            // confirms its picker with OK at the picker's default time.
            repeat(2) {
                compose.onAllNodes(hasText("Time") and hasClickAction())[0].performClick()
                // Lets the click add the MaterialTimePicker fragment before the last fragment is
                // read; the cast fails if something else is last.
                compose.waitForIdle()
                main.onActivity {
                    (it.supportFragmentManager.fragments.last() as MaterialTimePicker).dialog!!
                        .findViewById<android.view.View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
                }
            }
            compose.onNode(hasSetTextAction()).performTextInput("Gone from the rack at the station")
            compose.tapControl("Continue")
            compose.waitFor("Noticed missing")
            // Matches a drawn date such as "Monday, 3 June": a word, a comma, one or two digits
            // and a word.
            val date = Regex("\\w+, \\d{1,2} \\w+")
            val summary = compose.drawnTexts().dropWhile { it != "Do you still have your keys?" }.take(10)
            assertEquals(listOf("Do you still have your keys?", "Yes", "Where was your bike parked?", "Free standing", "Noticed missing"), summary.take(5))
            // Positions 5 and 7 hold the two dates, which depend on today, so they are checked by
            // pattern below instead of by value.
            assertEquals(listOf("Last seen", "Describe the situation", "Gone from the rack at the station"), listOf(summary[6], summary[8], summary[9]))
            // The whole summary list is the failure message, so a mismatch shows what was drawn.
            assertTrue(summary.toString(), date.matches(summary[5]) && date.matches(summary[7]))
            // onNode needs exactly one scrollable node; the swipe brings the consent toggle into
            // reach.
            compose.onNode(hasScrollAction()).performTouchInput { swipeUp() }
            // onNode(isToggleable()) fails unless exactly one toggleable node exists; that toggle
            // is the consent.
            compose.onNode(isToggleable()).performClick()
            compose.tapControl("Send report")
            compose.tapControl("Make an appointment")
            compose.tapControl("Damrak 70")
            compose.tapControl("Continue")
            // Steps forward day by day from today until a day shows a free slot, then takes its
            // first slot and confirms the time.
            compose.pickFirstFreeStoreSlot()
            compose.waitFor("You reported your bike missing. We e-mail a confirmation to anna@example.com once you confirm.")
            // Checks that the text is laid out at 16sp, with no ellipsis on its last line.
            compose.assertWhole("Police report")
            compose.tapControl("Confirm appointment")
            compose.waitUntil(30_000) { compose.onAllNodesWithText(app.getString(R.string.appointment_planned_success)).fetchSemanticsNodes().isNotEmpty() }
            // single fails when the backend holds no "Missing" appointment, or more than one.
            val held = runBlocking { appApi().getAllAppointments() }.result.single { it.type == "Missing" }
            assertEquals(5001, held.subscriptionNumber)
            assertEquals("Amsterdam Centre", held.address?.storeInfo?.locationName)
        }
    }

    @Test
    fun backOnTheFormClearsItAndBackOnTheFirstQuestionLeaves() {
        // The view model's dependencies are built by hand, as the app's graph would build them,
        // with repository work on Dispatchers.IO.
        val prefs = SharedPreferenceRepository(AppModule().provideSharedPreferences(app))
        val selected = GetSelectedSubscription(SubscriptionRepository(appApi(), RequestResult.NetworkCallExecutor(), prefs, Dispatchers.IO))
        val reports = DorleNoRepositoryImpl(BikeSpecsRepository(selected), LokaliseResources(app))
        val analytics = DefaultAnalyticsRepository()
        val viewModel = DorleNoReportViewModel(reports, NavigatorRepository(), DorleNoReportAnalytics(analytics), AbTestBikeReportAnalytics(analytics), selected)
        // Moves on from the first question to the form, so that the first back below starts on the
        // form.
        viewModel.onNextPressed()
        viewModel.updateDescription("text")
        var left = false
        // On the form, back resets the form and stays, so the leave callback must not run.
        viewModel.onBackPressed { left = true }
        assertFalse(left)
        assertEquals("", viewModel.getFormState().value.description)
        // Now on the first question, back leaves the report, which runs the callback.
        viewModel.onBackPressed { left = true }
        assertTrue(left)
    }
}
