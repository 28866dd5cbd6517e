/*
 * Sets the seeded subscription's status to picked up, builds the bike tab view model, and waits
 * for a Success state holding NoSubscription. It adds UTM parameters to that state's link and
 * passes the result to the view model's openUrl. It then captures the ToOpenBrowser event from
 * navigationEvents and opens its URL from a real activity, so Robolectric records the VIEW intent
 * and its data.
 */
package app.prilalio

import android.app.Activity
import android.app.Application
import android.content.Intent
import app.config.appendUtmParams
import app.config.openUrl
import app.navigation2.ScreenEffect
import backend.subscription
import com.norbeto.R
import com.norbeto.data.api.responses.user.SubscriptionStatus
import features.BackendRule
import features.SignedInGraph
import features.awaitMain
import features.bikeTab
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** With the bike handed in, the bike tab's resubscribe button opens the sign-up page in the browser. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResubscribeJobTest {
    @get:Rule val backend = BackendRule("token-ben")

    @Test
    fun handedInBikeOffersTheSignUpPage() {
        backend.backend.server.subscription("sub-ben-1").addProperty("status", SubscriptionStatus.PICKED_UP.status)
        val viewModel = bikeTab(SignedInGraph(backend))
        val scope = MainScope()
        var browser: ScreenEffect.ToOpenBrowser? = null
        // Collection starts before openUrl is called, so the event openUrl raises reaches this
        // collector.
        viewModel.navigationEvents.onEach { if (it is ScreenEffect.ToOpenBrowser) browser = it }.launchIn(scope)
        awaitMain { viewModel.bikeScreenUiState.value is BikeScreenUiState.Success }
        val state = (viewModel.bikeScreenUiState.value as BikeScreenUiState.Success).state as BikeSubscriptionState.NoSubscription

        // The button's link, as BikeScreenContent builds it, and the navigator's browser.
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        viewModel.openUrl(appendUtmParams(context.getString(state.getLinkResId()), "login_screen"))
        awaitMain { browser != null }
        context.openUrl(browser!!.url)
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // With the campaign login_screen, appendUtmParams must add
        // ?utm_source=app&utm_medium=referral&utm_campaign=login_screen to the registration URL.
        assertEquals(context.getString(R.string.swap_registration_url) + "?utm_source=app&utm_medium=referral&utm_campaign=login_screen", opened.dataString)
        scope.cancel()
    }
}
