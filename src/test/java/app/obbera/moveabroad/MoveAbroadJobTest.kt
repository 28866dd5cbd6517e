package app.obbera.moveabroad

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.navigation.MainNavigationRoute
import com.norbeto.R
import features.SignedInApp
import features.assertNotCut
import features.launchApp
import features.mapWithoutPlayServices
import features.tap
import features.waitFor
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * On a small phone, from MainActivity's account tab: My profile -> Change -> moving to another country; the guidance
 * names the member's own country, its text button to the cancellation reads whole, and it leads to the stores.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MoveAbroadJobTest {
    @get:Rule val signedIn = SignedInApp("token-carla")
    @get:Rule val compose = createEmptyComposeRule()
    private val app = signedIn.app

    @Test
    fun guidanceNamesTheCountryLeftAndLeadsToTheStores() {
        mapWithoutPlayServices() // Go to store opens the store tab's map
        launchApp().use {
            compose.tap(app.getString(MainNavigationRoute.AccountRoute.titleRes))
            compose.tap(app.getString(R.string.AccountSettingsMyProfileButton))
            compose.tap(app.getString(R.string.button_label_change))
            compose.tap(app.getString(R.string.talnevan_start_bike_change_country))
            compose.waitFor("You are moving out of Netherlands.")
            // The text button to the cancellation lays its label out whole on its one line.
            compose.assertNotCut(app.getString(R.string.description_cancel))
            compose.tap(app.getString(R.string.go_to_store))
            compose.waitUntil(30_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
