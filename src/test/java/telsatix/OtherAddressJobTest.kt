package telsatix

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import app.navigation.NavigationDestination
import com.norbeto.presentation.ui.main.MainActivity
import features.SignedInApp
import features.assertWhole
import features.launchApp
import features.tap
import features.waitFor
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A repair at another address, from the help menu (Repair my bike, Lights, At your address, Change delivery
 * address): a known address is geocoded for the planning sheet; a postal code of another country and an
 * address the lookup does not know are refused in popups that show their whole message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OtherAddressJobTest {
    @get:Rule val app = SignedInApp()
    @get:Rule val compose = createEmptyComposeRule()

    private fun openAddressForm(): ActivityScenario<MainActivity> = launchApp(NavigationDestination.GetHelpModuleRoute).also {
        listOf("Repair my bike", "Lights", "Report a problem", "At your address", "Change delivery address").forEach { compose.tap(it) }
    }

    private fun enter(street: String, number: String, zip: String) {
        mapOf("Street name" to street, "House number" to number, "Postal code" to zip)
            .forEach { (field, value) -> compose.onNode(hasSetTextAction() and hasText(field)).performTextReplacement(value) }
        compose.tap("Start planning")
    }

    @Test
    fun completeAddressIsGeocodedForThePlanningSheet() = openAddressForm().use {
        enter("Damrak", "20", "1012 LM")
        compose.waitFor("Damrak 20\n1012 LM Amsterdam", substring = true)
    }

    @Test
    fun refusedAddressesShowTheirWholeMessage() = openAddressForm().use {
        enter("Damrak", "20", "SW1A 1AA")
        compose.assertWhole("Enter a valid postal code.")
        enter("Nowhere", "1", "1012 AB")
        compose.assertWhole("Please try again")
    }
}
