/*
 * Drives the signed-in app in Robolectric to the subscription detail screen of the account tab and
 * checks what it draws. In each class the SignedInApp rule is the outer rule (order 0) around the
 * compose rule, and each test launches MainActivity itself. SubscriptionDetailJobTest first clears
 * a cancelled-appointment popup, then compares the detail rows with dates computed from today, and
 * in a second test follows the contract button to a PDF view intent whose file it reads back.
 * FlexibleSubscriptionDetailJobTest checks the rows of a subscription with no contract period or
 * end date.
 */
package account.viewmodel

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.navigation.MainNavigationRoute
import com.norbeto.R
import com.norbeto.presentation.ui.main.MainActivity
import features.SignedInApp
import features.assertNotCut
import features.awaitValue
import features.tapControl
import features.waitFor
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import androidx.compose.ui.test.junit4.ComposeTestRule
import features.drawnTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The drawn texts from the detail's first row ("Bike") on, [count] of them (spaces as typed). */
internal fun ComposeTestRule.detailRows(count: Int) = drawnTexts().dropWhile { it != "Bike" }.take(count).map { it.replace('\u00a0', ' ') }


/** From the account tab: the subscription's details, and its lease contract handed to a PDF viewer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubscriptionDetailJobTest {
    /**
     * Order 0 makes this the outer rule: its setup runs before the compose rule's and its teardown
     * after it.
     */
    @get:Rule(order = 0) val signedIn = SignedInApp(subscription = 1)
    @get:Rule(order = 1) val compose = createEmptyComposeRule()
    private val app get() = signedIn.app

    /**
     * Matches by substring, so "39,90" also finds "€ 39,90 per month"; waitUntil fails the test if
     * no node matches within 30 seconds.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The order matters: the popup must be gone and the bike's name drawn before the account tab
     * is tapped, and the bike number shows that the detail screen has loaded.
     */
    private fun openSubscription(main: ActivityScenario<MainActivity>) {
        // The company cancelled this bike's appointment: its popup comes first.
        waitFor(app.getString(R.string.cancelled_appointment_headline))
        // A back press closes the popup.
        main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("Power Seven")
        // The tab label is looked up in the unmerged tree, where its text is a node of its own.
        compose.onNodeWithText(app.getString(MainNavigationRoute.AccountRoute.titleRes), useUnmergedTree = true).performClick()
        waitFor(app.getString(R.string.account_rental_contract))
        compose.onNodeWithText(app.getString(R.string.account_rental_contract)).performClick()
        waitFor("FR-000456")
    }

    @Test
    fun detailsShowTheBikePlanPriceStartAndPeriod() {
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            openSubscription(main)
            // With Locale.ENGLISH the pattern gives a two-digit day, a three-letter month and a
            // four-digit year; 200 days back plus the 165 days ahead of the end date span 365
            // days, the 12-month period.
            val start = LocalDate.now().minusDays(200).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))
            // getQuantityString picks the plural form for 12 and formats 12 into it.
            listOf("Power Seven", app.getString(R.string.subscription_fixed_overview_subscription), "39,90", start,
                app.resources.getQuantityString(R.plurals.months, 12, 12)).forEach(::waitFor)
            val end = LocalDate.now().plusDays(165).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))
            // Fourteen texts are seven label and value pairs; the list comparison also checks
            // their order.
            assertEquals(listOf("Bike", "Power Seven", "City", "Amsterdam", "Bike number", "FR-000456", "Start date", start,
                "Price", "€ 39,90 per month", "Contract period", "12 months", "End date", end), compose.detailRows(14))
            compose.assertNotCut("Manage subscription")
        }
    }

    @Test
    fun contractOpensInAPdfViewer() {
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            openSubscription(main)
            // Adding hasClickAction keeps only a clickable node with this text.
            compose.onNode(hasText(app.getString(R.string.subscription_info)) and hasClickAction()).performClick()
            compose.onNodeWithText(app.getString(R.string.account_btn_view_contract)).performClick()
            // The block yields null until an activity has been started; nextStartedActivity also
            // takes the intent off Robolectric's queue.
            val viewer = awaitValue { var i: Intent? = null; main.onActivity { i = shadowOf(it).nextStartedActivity }; i }
            assertEquals(Intent.ACTION_VIEW, viewer.action)
            assertEquals("application/pdf", viewer.type)
            // ISO_8859_1 maps each byte to one character, so the binary PDF can be searched as
            // text.
            val pdf = String(app.contentResolver.openInputStream(viewer.data!!)!!.readBytes(), Charsets.ISO_8859_1)
            // The whole text is the failure message, so a failed check shows what the file held.
            assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Subscription contract 5002"))
        }
    }
}

/** The details of anna's flexible subscription (no contract period, no end date): its rows and the move-out line under them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FlexibleSubscriptionDetailJobTest {
    @get:Rule(order = 0) val signedIn = SignedInApp()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()
    private val app get() = signedIn.app

    @Test
    fun detailsShowTheRowsAndWhenToMoveOut() {
        // This member has no popup to clear, so the test waits for the bike's name straight away.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitFor("Classic One Plus")
            compose.onNodeWithText(app.getString(MainNavigationRoute.AccountRoute.titleRes), useUnmergedTree = true).performClick()
            compose.tapControl(app.getString(R.string.account_rental_contract))
            compose.waitFor("FR-000123")
            val start = LocalDate.now().minusDays(420).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))
            // Eleven texts: five label and value pairs and the move-out line, with no contract
            // period or end date rows between them.
            assertEquals(listOf("Bike", "Classic One Plus", "City", "Amsterdam", "Bike number", "FR-000123", "Start date", start,
                "Price", "€ 22,40 per month", "You can move out at the end of your contract period."), compose.detailRows(11))
            compose.assertNotCut("Manage subscription")
        }
    }
}
