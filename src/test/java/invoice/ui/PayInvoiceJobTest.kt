package invoice.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import app.navigation.MainNavigationRoute
import backend.invoice
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.norbeto.BuildConfig
import com.norbeto.R
import com.norbeto.data.repositories.AnalyticsRepositoryImpl
import com.norbeto.data.repositories.analytics_logger.AnalyticsLoggerRepository
import com.norbeto.presentation.ui.main.MainActivity
import features.SignedInApp
import features.awaitMain
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** From the account tab's invoices: an unpaid invoice opens its payment page; one sent to the debt collector, the agency of the user's country. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PayInvoiceJobTest {
    private val start = SignedInApp()
    private val compose = createEmptyComposeRule()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(start).around(compose)
    private val payNow get() = start.app.getString(R.string.button_text_pay_now)

    private fun openInvoicesAndPay() {
        compose.onNodeWithText(start.app.getString(MainNavigationRoute.AccountRoute.titleRes), useUnmergedTree = true).performClick()
        val invoices = start.app.getString(R.string.AccountSettingsInvoicesButton)
        awaitMain(30_000) { compose.onAllNodes(hasScrollAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(invoices))
        compose.onNodeWithText(invoices).performClick()
        awaitMain(30_000) { compose.onAllNodesWithText(payNow).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(payNow).performClick()
        compose.waitForIdle()
    }

    private fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.let { group ->
        (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() }
    }

    @Test
    fun unpaidInvoiceOpensItsPaymentPage() {
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            openInvoicesAndPay()
            main.onActivity { assertEquals(BuildConfig.BASE_URL + "pay/INV-1001-03", shadowOf(it.window.decorView.webView()!!).lastLoadedUrl) }
        }
    }

    @Test
    fun closingThePaymentPageDestroysItsWebView() {
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            openInvoicesAndPay()
            var web: WebView? = null
            main.onActivity { web = it.window.decorView.webView() }
            compose.onNodeWithContentDescription("Close browser").performClick()
            compose.waitForIdle()
            assertTrue(shadowOf(web!!).wasDestroyCalled())
        }
    }

    @Test
    fun onePaymentSendsThePaymentSuccessEventOnce() {
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            openInvoicesAndPay()
            start.backend.invoice("INV-1001-03").run { addProperty("paid", true); addProperty("invoiceStatus", "Paid") }
            compose.onNodeWithContentDescription("Close browser").performClick()
            val paid = start.app.getString(R.string.popup_payment_success)
            // The paid state comes 600 ms after the refreshed list: the main looper's clock is moved on.
            awaitMain(30_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); compose.onAllNodesWithText(paid).fetchSemanticsNodes().isNotEmpty() }
            // An invoice downloaded while the banner shows.
            compose.onAllNodesWithContentDescription("Download invoice").onFirst().performClick()
            var ticks = 0
            awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); ++ticks == 30 }
            compose.mainClock.advanceTimeBy(6_000)
            main.onActivity {
                // The app's analytics logger, which lists each event sent.
                val logger = AnalyticsRepositoryImpl::class.java.getDeclaredField("analyticsLoggerRepository")
                    .apply { isAccessible = true }.get(it.analyticsRepository) as AnalyticsLoggerRepository
                assertEquals(1, logger.getList().count { row -> row.startsWith("invoices_pay_success_banner") })
            }
        }
    }

    @Test
    fun invoiceWithTheDebtCollectorShowsTheAgencyOfTheUsersCountry() {
        start.backend.invoice("INV-1001-03").addProperty("sentToDca", true)
        // Remote Config's last fetch, activated: the agencies by country.
        val activated = ConfigCacheClient.getInstance({ it.run() },
            ConfigStorageClient.getInstance(start.app, "frc_${FirebaseApp.getInstance().options.applicationId}_firebase_activate.json"))
        val written = activated.put(ConfigContainer.newBuilder().withFetchTime(Date()).replaceConfigsWith(mapOf("invoice_payment_dca" to
            """{"dca":[{"name":"Incasso Noord","websiteLink":"https://incasso.example","emailAddress":"hulp@incasso.example","phoneNumber":"+31201234567","country":"NL"},
              {"name":"Inkasso Syd","websiteLink":"https://inkasso.example","emailAddress":"hjaelp@inkasso.example","phoneNumber":"+4533123456","country":"DK"}]}""")).build())
        awaitMain { written.isComplete }
        try {
            ActivityScenario.launch(MainActivity::class.java).use { main ->
                openInvoicesAndPay()
                compose.onNodeWithText("This invoice is with a debt collection agency. Contact the agency to pay it.").assertIsDisplayed()
                compose.onNodeWithText("Incasso Noord").assertIsDisplayed()
                assertEquals(0, compose.onAllNodesWithText("Inkasso Syd").fetchSemanticsNodes().size)
                main.onActivity { assertNull(it.window.decorView.webView()?.let { web -> shadowOf(web).lastLoadedUrl }) }
            }
        } finally {
            activated.clear()
        }
    }
}
