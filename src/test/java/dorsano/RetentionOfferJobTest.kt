package dorsano

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import app.config.RemoteConfigDefaults
import app.navigation.MainNavigationRoute
import com.norbeto.R
import com.norbeto.data.api.network.setRemoteConfigDefaults
import com.norbeto.presentation.ui.main.MainActivity
import features.tapControl
import features.SignedInApp
import features.assertWhole
import features.appApi
import features.awaitValue
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.runBlocking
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
 * From the subscription detail: ending the subscription offers the retention offer, taking it
 * applies it on the backend and the bike tab shows the offer-applied popup; with the churn
 * survey on, the bike tab then opens the survey for the subscription, and sending it thanks the user
 * and leads back to the bike tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RetentionOfferJobTest {
    @get:Rule(order = 0) val signedIn = SignedInApp()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()
    private val app get() = signedIn.app

    private fun waitFor(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }


    /** Takes the offer on cancelling, then opens the home screen the overview starts. */
    private fun takeOffer(survey: Boolean, home: (ActivityScenario<MainActivity>) -> Unit) {
        setRemoteConfigDefaults(RemoteConfigDefaults.instance.defaults + mapOf("churn_offer_visible" to true, "show_churn_survey" to survey))
        val next = ActivityScenario.launch(MainActivity::class.java).use { main ->
            waitFor("Classic One Plus")
            compose.onNodeWithText(app.getString(MainNavigationRoute.AccountRoute.titleRes), useUnmergedTree = true).performClick()
            compose.tapControl(app.getString(R.string.account_rental_contract))
            compose.tapControl(app.getString(R.string.subscription_info))
            // Each entry to the cancel start screen shows the offer sheet and it stays up, also when the activity is recreated
            // (as when the phone turns); on the first entry a tap on the scrim above the sheet closes it: the offer goes.
            val offer = app.getString(R.string.action_get_the_offer)
            val sheetStaysUp = {
                compose.waitUntil(30_000) { compose.onAllNodesWithText(offer).fetchSemanticsNodes().isNotEmpty() && compose.onAllNodesWithText(offer).onLast().isDisplayed() }
                compose.waitForIdle()
                compose.onAllNodesWithText(offer).onLast().assertIsDisplayed()
            }
            repeat(3) { entry ->
                compose.tapControl(app.getString(R.string.terminate_lease_title))
                sheetStaysUp()
                if (entry == 0) {
                    compose.onNodeWithContentDescription("Close sheet").performTouchInput { click(topCenter) }
                    compose.waitUntil(30_000) { compose.onAllNodesWithText(offer).fetchSemanticsNodes().isEmpty() }
                }
                if (entry < 2) main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            }
            main.recreate()
            sheetStaysUp()
            compose.tapControl(offer)
            // The overview: the offer's dates (today and its due date, 30 days on) and its three months at half price.
            val day = { days: Long -> LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ENGLISH)) }
            waitFor("Your subscription is extended from ${day(0)} to ${day(30)}.")
            waitFor("After 3 months you pay €\u00A019,90 a month again.")
            compose.tapControl(app.getString(R.string.util_accept_offer))
            awaitValue { var intent: Intent? = null; main.onActivity { intent = shadowOf(it).nextStartedActivity }; intent }
        }
        assertEquals("9.95", runBlocking { appApi().fetchUserDetailsSuspend() }.result.subscriptions.first().rate)
        ActivityScenario.launch<MainActivity>(next).use(home)
    }

    @Test
    fun takenOfferIsAppliedAndTheBikeTabSaysSo() = takeOffer(survey = false) {
        compose.assertWhole(app.getString(R.string.banner_changed_plan_success))
    }

    @Test
    fun churnSurveyOpensForTheSubscriptionAfterTheOffer() = takeOffer(survey = true) { home ->
        // The bike tab opens the survey 300 ms after it shows the subscription: the main looper's clock moves on.
        var survey: WebView? = null
        compose.waitUntil(30_000) { home.onActivity { shadowOf(it.mainLooper).idleFor(Duration.ofMillis(100)); survey = it.window.decorView.find() }; survey != null }
        val page = shadowOf(survey).lastLoadData.data
        assertTrue(page, page.contains("subscription_id=sub-anna-1"))
        val form = shadowOf(survey).getJavascriptInterface("AndroidFormHandler")
        form.javaClass.getMethod("onFormSubmit").invoke(form)
        waitFor(app.getString(R.string.thankyou_title))
        // Its one button leads back to the bike tab.
        compose.tapControl("Back to home")
        waitFor("Classic One Plus")
    }

    private fun View.find(): WebView? = this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find() } }
}
