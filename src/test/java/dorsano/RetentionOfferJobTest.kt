package dorsano

import analytics.cancel_subscription.DropOffAnalyticsLogger
import android.app.Application
import app.analytics6.DefaultAnalyticsRepository
import app.navigation.CancelSubscriptionRoute
import app.navigation2.HomeEffect
import app.subscription.cancel.CancelSubscriptionViewModel
import churnoffer.ChurnOfferAnalytics
import com.norbeto.data.repositories.cancel_subscription.CancelSubscriptionRepositoryImpl
import com.norbeto.data.repositories.navigattion.NavTargetWithCallback
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.repositories.offers.OffersRepositoryImpl
import features.BackendRule
import features.SignedInGraph
import features.awaitMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J25: on cancelling, the retention offer is offered instead, and taking it lowers the rate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RetentionOfferJobTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun offerTakenInsteadOfCancellingLowersTheRate() {
        val graph = SignedInGraph(backend)
        val analytics = DefaultAnalyticsRepository()
        val navigator = NavigatorRepository()
        val offers = OffersRepositoryImpl(graph.api, graph.executor, graph.selected, graph.prefs, graph.toggles, Dispatchers.IO)
        val cancellations = CancelSubscriptionRepositoryImpl(graph.api, graph.executor)
        val scope = MainScope()
        var target: NavTargetWithCallback? = null
        navigator.getSharedFlow().onEach { target = it }.launchIn(scope)
        val start = CancelSubscriptionViewModel(
            cancellations, graph.getUser, graph.selected, DropOffAnalyticsLogger(analytics), offers, graph.stores, navigator, graph.planningSwap, Dispatchers.IO,
        )
        awaitMain { start.uiStateFlow.value.isDiscountActive == true }
        start.onPlanSwapSelected()
        awaitMain { target != null }
        assertEquals(CancelSubscriptionRoute.DorsaNoOverviewRoute, target!!.navTarget)

        val overview = DorsaNoOverviewViewModel(offers, ChurnOfferAnalytics(analytics), cancellations, graph.selected, graph.getUser)
        assertEquals(50, overview.uiStateFlow.value.availableOffer!!.discountPercentage)
        var home: HomeEffect? = null
        overview.eventsFlow.onEach { home = it }.launchIn(scope)
        awaitMain { true }
        overview.trackAndApplyOffer()
        awaitMain { home != null || overview.uiStateFlow.value.error }
        assertEquals(HomeEffect.ToHomeScreenWithSuccessPopUp(true), home)
        assertTrue(offers.shouldShowOfferAppliedBanner())
        val uuid = graph.selected.getSelectedCachedSubscription()!!.uuid
        assertEquals("9.95", runBlocking { graph.api.fetchUserDetailsSuspend() }.result.subscriptions.first { it.uuid == uuid }.rate)
        scope.cancel()
    }
}
