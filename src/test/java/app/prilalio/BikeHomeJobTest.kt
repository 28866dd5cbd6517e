/*
 * Launches MainActivity for a signed-in member and drives the bike tab through Compose text
 * lookups with 30-second waits. The started helper reads the next activity the main screen opens.
 * That intent is used to relaunch MainActivity after the bike selector picks a bike, and to see
 * the subscription picker open once saved entries are cleared. Before the help menu is used, the
 * booked swap is cancelled with a direct DELETE to the backend. The tests then tap each drawn
 * topic and check the screen it leads to, or walk the move-house screens forward and back.
 */
package app.prilalio

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.norbeto.BuildConfig
import com.norbeto.R
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.presentation.ui.main.MainActivity
import com.norbeto.presentation.ui.selectsubscription.SelectSubscriptionActivity
import features.tap
import features.textLayout
import features.waitFor
import features.SignedInApp
import java.net.HttpURLConnection
import java.net.URL
import modules.AppModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The bike tab from MainActivity: the bike selector switches the bike shown (the picker opens while
 * no bike is chosen); "I need help" opens the help menu, and each topic its flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BikeHomeJobTest {
    @get:Rule val app = SignedInApp()
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Formats a string resource with the app's context, passing args on as format arguments.
     */
    private fun text(id: Int, vararg args: Any) = app.app.getString(id, *args)

    /**
     * Waits until at least one node has exactly this text; it does not check that the node is
     * displayed.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * onNodeWithText fails if more than one node has the text, so each tap needs a text that is
     * unique on screen.
     */
    private fun tap(text: String) = compose.onNodeWithText(text).performClick()

    private fun started(scenario: ActivityScenario<MainActivity>): Intent {
        var intent: Intent? = null
        // Each poll reads nextStartedActivity on the activity's thread, and the loop stops on the
        // first intent found.
        compose.waitUntil(30_000) { scenario.onActivity { intent = shadowOf(it).nextStartedActivity }; intent != null }
        // Non-null here, because waitUntil returns only after intent was set.
        return intent!!
    }

    @Test
    fun selectorSwitchesTheBikeShown() {
        val main = ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitFor("Classic One Plus")
            compose.onNodeWithText("Anna").assertExists()
            // The selector is the clickable node with a child whose content description is empty;
            // the unmerged tree lets that child be matched.
            compose.onNode(hasClickAction() and hasAnyChild(hasContentDescription("")), useUnmergedTree = true).performClick()
            // The row that is not selected (no check mark) lays its text out as wide as the selected one's: on one line.
            assertEquals(1, compose.textLayout("Power Seven - PWR-5678").lineCount)
            tap("Power Seven - PWR-5678")
            // The intent is the value of use, so main becomes the intent to relaunch with.
            started(scenario)
        }
        assertEquals(MainActivity::class.java.name, main.component?.className)
        ActivityScenario.launch<MainActivity>(main).use { scenario ->
            // The company cancelled this bike's appointment: its popup comes first.
            waitFor(text(R.string.cancelled_appointment_headline))
            // Back dismisses the cancelled-appointment popup, so the bike's name can be found
            // under it.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitFor("Power Seven")
        }
    }

    @Test
    fun pickerOpensWhileNoBikeIsChosen() {
        // Clearing the saved entries removes the chosen bike, so MainActivity opens the picker.
        SharedPreferenceRepository(AppModule().provideSharedPreferences(app.app)).clearSavedEntries()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            assertEquals(SelectSubscriptionActivity::class.java.name, started(scenario).component?.className)
        }
    }

    /** The bike tab's "I need help" as drawn: it shows while no swap is booked, so the member cancels hers first. */
    private fun openHelpMenu(): ActivityScenario<MainActivity> {
        (URL(BuildConfig.BASE_URL + "api/planning/v2/Appointments/apt-101?cancellationReason=x").openConnection() as HttpURLConnection)
            .apply { requestMethod = "DELETE"; setRequestProperty("Authorization", "Bearer token-anna") }.responseCode
        // Launched after the DELETE, so the bike tab loads without the booked swap and shows the
        // help action.
        return ActivityScenario.launch(MainActivity::class.java).also {
            waitFor(text(R.string.action_i_need_help))
            tap(text(R.string.action_i_need_help))
        }
    }

    @Test
    fun needHelpOpensTheHelpMenuAndEachTopicItsFlow() {
        openHelpMenu().use { scenario ->
            val flows = mapOf(
                R.string.account_get_help_repair to R.string.BBP_ProductSubscription_ObbeTra_titleWithIcon,
                R.string.account_get_help_key to R.string.key_selection_title,
                R.string.account_get_help_search_bike to R.string.missing_bike_start_sub_header,
                R.string.upgrade_bike_type_title to R.string.ChangeMyBikeTypeGuidanceTitle,
                R.string.account_get_help_cancel to R.string.action_plan_drop_off_appointment,
                R.string.account_get_help_move_house to R.string.talnevan_start_prompt,
                R.string.account_get_help_something_else to R.string.title_support,
            ).entries.associate { text(it.key) to text(it.value) }
            // Awaited so that the menu has loaded before its rows are listed.
            waitFor(text(R.string.account_get_help_something_else))
            // The topics as drawn: the menu list's rows, each named by its first text.
            val topics = compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasScrollAction())).fetchSemanticsNodes()
                .map { it.config[SemanticsProperties.Text].first().text }
            // The list of topics is the failure message, so a short menu shows what was drawn.
            assertTrue(topics.toString(), topics.size >= 5)
            topics.forEach { topic ->
                val flow = flows[topic] ?: error("no flow expected for the topic $topic")
                waitFor(topic)
                tap(topic)
                waitFor(flow)
                // Back returns to the help menu before the next topic is tapped.
                scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            }
        }
    }

    @Test
    fun movingHouseWithinTheCountryLeadsToTheAddressFormAndBack() {
        openHelpMenu().use { scenario ->
            compose.tap(text(R.string.account_get_help_move_house))
            compose.tap(text(R.string.talnevan_start_bike_stay_in_country))
            // Anna lives in the Netherlands (seed.json).
            val within = listOf("Moving to Netherlands", text(R.string.move_within_step_1), text(R.string.move_within_step_2))
            within.forEach { compose.waitFor(it) }
            compose.tap(text(R.string.move_demand_button))
            // The label is formatted with an empty argument.
            compose.tap(text(R.string.talnevan_choose_move_bike_not_move, ""))
            compose.tap(text(R.string.talnevan_choose_move_bike_next))
            compose.waitFor(text(R.string.street_name))
            // Back returns through the screens taken.
            listOf(listOf(text(R.string.talnevan_choose_move_bike_heading)), within, listOf(text(R.string.talnevan_start_prompt))).forEach { screen ->
                scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                // Each back press must reach the screen listed for it, in reverse order of the
                // screens taken.
                screen.forEach { compose.waitFor(it) }
            }
        }
    }
}
