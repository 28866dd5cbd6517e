/*
 * Drives MainActivity through the move-house flow for the "token-carla" session and finds every
 * control by the text of a string resource. The local waitFor polls the unmerged semantics tree
 * for up to 30 s, tap waits for a text and then clicks its first match, and field picks an
 * editable node by its label. Each step therefore goes on only once the screen before it has drawn
 * its text. The order matters: the start cards' contrast, then the bike choice, then the address
 * form with a postal code that is too short, then the confirmation sheet, the profile and Back.
 */
package app.relocation.address

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import app.navigation.MainNavigationRoute
import com.norbeto.R
import com.norbeto.presentation.ui.main.MainActivity
import features.SignedInApp
import features.assertWhole
import features.awaitMain
import features.drawnContrast
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * From MainActivity's account tab: My profile -> change the address (both options' labels read on their cards) -> stay
 * in the country, keep the bike -> the new address (an invalid postal code stops the check) -> confirm; the profile shows it with the address-change popup (its whole message) and Back leaves the moving screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MoveHouseJobTest {
    @get:Rule val signedIn = SignedInApp("token-carla")
    @get:Rule val compose = createEmptyComposeRule()
    private val app = signedIn.app

    /**
     * The substring flag lets "Oudegracht 12" match inside a longer address line, and the unmerged
     * tree lets texts nested in merged, clickable cards count.
     */
    private fun waitFor(text: String, substring: Boolean = false) =
        awaitMain(30_000) { compose.onAllNodesWithText(text, substring, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The tap waits first, then clicks the first match in tree order, so a text that shows up on
     * more than one node does not fail a single-node lookup.
     */
    private fun tap(text: String) {
        waitFor(text)
        compose.onAllNodesWithText(text, useUnmergedTree = true).onFirst().performClick()
    }

    /**
     * Matches only nodes with a set-text action that carry the label's text, so a heading or
     * caption with the same words is never picked.
     */
    private fun field(label: Int) = compose.onNode(hasSetTextAction() and hasText(app.getString(label)))

    @Test
    fun newAddressIsRelocatedToAndBackLeavesTheMovingScreens() {
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            tap(app.getString(MainNavigationRoute.AccountRoute.titleRes))
            tap(app.getString(R.string.AccountSettingsMyProfileButton))
            tap(app.getString(R.string.button_label_change))
            waitFor(app.getString(R.string.talnevan_start_bike_stay_in_country))
            // The cards must be idle and drawn before their label colours are measured against the
            // background.
            compose.waitForIdle()
            // Both option labels must reach a contrast ratio of at least 4.5 to 1; the failure
            // message shows the measured ratio, for example "…: 3.9:1".
            listOf(R.string.talnevan_start_bike_stay_in_country, R.string.talnevan_start_bike_change_country).map { app.getString(it) }.forEach { label ->
                compose.drawnContrast(label).let { assertTrue("$label on its card: $it:1", it >= 4.5f) }
            }
            tap(app.getString(R.string.talnevan_start_bike_stay_in_country))
            tap(app.getString(R.string.talnevan_choose_move_bike_not_move, ""))
            tap(app.getString(R.string.talnevan_choose_move_bike_next))
            waitFor(app.getString(R.string.street_name))
            field(R.string.profile_city).performTextInput("Utrecht")
            field(R.string.street_name).performTextInput("Oudegracht")
            field(R.string.house_number).performTextInput("12")
            // "35" is entered so that the save at 153 is rejected and the invalid-postal-code
            // message appears; performTextReplacement then overwrites it instead of appending to
            // it.
            field(R.string.zip_code).performTextInput("35")
            tap(app.getString(R.string.global_save))
            waitFor(app.getString(R.string.update_address_invalid_zipcode))
            field(R.string.zip_code).performTextReplacement("3511 AB")
            tap(app.getString(R.string.global_save))
            // The sheet's subtitle shows that the address passed the check and the confirmation
            // sheet is open.
            waitFor(app.getString(R.string.house_moving_available_user_sheet_subtitle))
            tap(app.getString(R.string.house_moving_sheet_confirm))
            waitFor(app.getString(R.string.label_my_profile))
            compose.assertWhole(app.getString(R.string.label_screen_upcoming_appointments))
            waitFor("Oudegracht 12", substring = true)
            // The street field being gone shows that the address form has closed after the
            // confirmation.
            compose.onNodeWithText(app.getString(R.string.street_name)).assertDoesNotExist()

            // Back goes through the activity's own dispatcher. Afterwards the bike tab must be the
            // selected tab, and the address form must still be absent.
            main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitForIdle()
            compose.onNode(isSelected() and hasText(app.getString(MainNavigationRoute.BikeRoute.titleRes))).assertExists()
            compose.onNodeWithText(app.getString(R.string.street_name)).assertDoesNotExist()
        }
    }
}
