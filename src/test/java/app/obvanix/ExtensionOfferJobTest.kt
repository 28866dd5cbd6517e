/*
 * Follows the extension offer from the bike tab in a full app launch with native graphics. Every
 * invoice in the seeded backend state is marked paid, then the offer title is tapped. The card's
 * price and term must be displayed, and each title node must lay out on one line. Texts built from
 * an expiry 14 days ahead are awaited on the card and then on the details. After the final accept,
 * the test waits for the backend's first subscription to carry the new rate.
 */
package app.obvanix

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import backend.userState
import com.norbeto.R
import features.SignedInApp
import features.awaitMain
import features.backendUser
import features.launchApp
import features.tap
import features.textMatching
import features.waitFor
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** From the bike tab's offer banner: the extension offer's card shows its title whole, the rates, the term and the expiry; accepting extends the contract. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExtensionOfferJobTest {
    @get:Rule val signedIn = SignedInApp()
    @get:Rule val compose = createEmptyComposeRule()
    private val app = signedIn.app

    @Test
    fun offerCardShowsWholeAndAcceptingExtendsTheContract() {
        // Paid up: an open invoice's banner would take the offer's place.
        signedIn.backend.userState("token-anna")["invoices"].asJsonArray.forEach { it.asJsonObject.addProperty("paid", true) }
        launchApp().use {
            compose.tap(app.getString(R.string.extension_offer_title))
            // The dot in the regex matches any one character before the amount, so the exact space
            // the app draws does not matter; the text it finds is then used to look up the price
            // node.
            val price = compose.textMatching(Regex(" €.16,90 per month"))
            compose.onAllNodesWithText(app.getString(R.string.ext_offer), useUnmergedTree = true).fetchSemanticsNodes().forEach { title ->
                val layout = mutableListOf<TextLayoutResult>().also { title.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
                assertEquals(1, layout.lineCount)
            }
            compose.onNodeWithText(price, useUnmergedTree = true).assertIsDisplayed()
            compose.onNodeWithText("12 months", useUnmergedTree = true).assertIsDisplayed()
            // The member's rate now and the offer's expiry, 14 days on.
            val expiry = LocalDate.now().plusDays(14).format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ENGLISH))
            compose.waitFor("Your current rate is €\u00A019,90 per month. This offer is valid until $expiry. Without it you pay €\u00A021,90 per month.")
            compose.tap(app.getString(R.string.ext_details_accept))
            compose.waitFor("This offer is valid until $expiry. Your current rate is €\u00A019,90 per month.")
            compose.tap(app.getString(R.string.ext_details_accept_cta))
            // Waits up to 30 seconds for the backend's first subscription to hold the offered
            // rate, compared as the string "16.90".
            awaitMain(30_000) { backendUser().subscriptions.first().rate == "16.90" }
        }
    }
}
