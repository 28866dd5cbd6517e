package app.obbera.moveabroad

import android.app.Application
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.analytics6.defaultRepositoryProvider
import com.norbeto.analytics.AnalyticsEvent
import com.norbeto.data.repositories.AnalyticsProvider
import com.norbeto.data.repositories.AnalyticsRepository
import features.composeHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J32: guidance when moving abroad: the screen names the country and leads to the stores or to cancelling. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoveAbroadJobTest {
    private val compose = createComposeRule()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(composeHostActivity()).around(compose)

    private val events = mutableListOf<String>()
    private val analytics = object : AnalyticsRepository {
        override fun sendEvent(event: AnalyticsEvent, analyticsProvider: AnalyticsProvider) {
            events += event.label()
        }
    }
    private var exit = ""

    private fun showFor(country: String) = compose.setContent {
        CompositionLocalProvider(defaultRepositoryProvider provides analytics) {
            MoveAbroadRoute(
                country = country,
                onNavigateBackHandler = { exit = "back" },
                onNavigateToStoreTab = { exit = "store" },
                onNavigateToCancellationFlow = { exit = "cancel" },
            )
        }
    }

    @Test
    fun guidanceLeadsToTheStores() {
        showFor("DE")
        compose.onNodeWithText("You are moving out of Germany.").assertExists()
        compose.onNodeWithText("Go to store").performClick()
        assertEquals("store", exit)
        assertTrue(events.contains("talnevan_outside_see_locations"))
    }

    @Test
    fun guidanceLeadsToCancelling() {
        showFor("DE")
        compose.onNodeWithText("Cancel my subscription").performClick()
        assertEquals("cancel", exit)
        assertTrue(events.contains("talnevan_outside_cancel_subscription"))
    }
}
