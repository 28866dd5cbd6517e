package app.subscription.cancel

import analytics.cancel_subscription.DropOffAnalyticsLogger
import android.app.Application
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.analytics6.DefaultAnalyticsRepository
import app.navigation.CancelSubscriptionRoute
import app.planning.swap.AvailableTimeslotsResult
import brisarex.PickTimeSlotOnStoreViewModel
import com.norbeto.data.repositories.StepHandler
import com.norbeto.data.repositories.cancel_subscription.CancelSubscriptionRepositoryImpl
import com.norbeto.data.repositories.navigattion.NavTargetWithCallback
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.repositories.offers.OffersRepositoryImpl
import com.norbeto.data.repositories.renvarel.JalvoVelRepositoryImpl
import com.norbeto.data.usecases.ChurnOfferVisibilityUseCase
import com.norbeto.data.usecases.ReactivateSubscription
import com.norbeto.data.usecases.renvarel.GetJalvoVelNewContractUiStateUseCase
import features.BackendRule
import features.SignedInGraph
import features.awaitMain
import features.composeHostActivity
import features.pickFirstStore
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
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J24: the start screen says until when the bike can be used; past the churn offer, the member picks a return store and a drop-off slot; confirming ends the subscription and books the drop-off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CancelAndReturnBikeJobTest {
    private val backend = BackendRule()
    private val compose = createComposeRule()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(backend).around(composeHostActivity()).around(compose)

    @Test
    fun dropOffIsBookedAndTheSubscriptionEnds() {
        val graph = SignedInGraph(backend)
        val analytics = DefaultAnalyticsRepository()
        val navigator = NavigatorRepository()
        val offers = OffersRepositoryImpl(graph.api, graph.executor, graph.selected, graph.prefs, graph.toggles, Dispatchers.IO)
        val cancellations = CancelSubscriptionRepositoryImpl(graph.api, graph.executor)
        val jalvoVel = JalvoVelRepositoryImpl(graph.api, graph.executor, graph.selected, Dispatchers.IO)
        val scope = MainScope()
        var target: NavTargetWithCallback? = null
        navigator.getSharedFlow().onEach { target = it }.launchIn(scope)
        val start = CancelSubscriptionViewModel(
            cancellations, graph.getUser, graph.selected, DropOffAnalyticsLogger(analytics), offers, graph.stores, navigator, graph.planningSwap, Dispatchers.IO,
        )
        awaitMain { start.uiStateFlow.value.isDiscountActive == true && start.uiStateFlow.value.subscriptionMinimumEndDate != null }
        compose.setContent { CancelSubscriptionStartScreen(start) {} }
        val until = compose.onNodeWithText("keep using your bike until", substring = true).fetchSemanticsNode().config[SemanticsProperties.Text].single().text
        assertTrue(until, until.startsWith("You can keep using"))
        compose.onNodeWithText("Make sure to hand in your bike", substring = true).assertExists()
        start.onPickUpSelected()
        awaitMain { target != null }
        assertEquals(CancelSubscriptionRoute.CancelSubscriptionStorePickerRoute, target!!.navTarget)

        val store = pickFirstStore(graph, jalvoVel)

        val picker = PickTimeSlotOnStoreViewModel(
            graph.prefs, StepHandler(graph.planningSwap), graph.planningSwap, graph.bikes, graph.getUser, graph.planningEngine,
            cancellations, graph.selected, ReactivateSubscription(graph.subscriptions),
            ChurnOfferVisibilityUseCase(offers), graph.stores, GetJalvoVelNewContractUiStateUseCase(jalvoVel, graph.planningSwap),
        )
        picker.timeslotsJob.launchIn(scope)
        awaitMain { picker.timeslotsJob.value is AvailableTimeslotsResult.Success }
        var home = false
        picker.bookAppointment { home = true }
        awaitMain { home }

        val uuid = graph.selected.getSelectedCachedSubscription()!!.uuid
        assertTrue(runBlocking { graph.api.fetchUserDetailsSuspend() }.result.subscriptions.first { it.uuid == uuid }.isCancelled())
        val dropOff = runBlocking { graph.api.getAllAppointments() }.result.single { it.appointmentId == graph.planningEngine.getTemporaryAppointment()!!.appointmentId }
        assertEquals(picker.selectedTimeslot.value!!.startTime, dropOff.startTime)
        assertEquals(store.locationId, picker.selectedStoreFlow.value!!.locationId)
        scope.cancel()
    }
}
