package evrario

import android.app.Application
import app.planning.swap.AvailableTimeslotsResult
import brisarex.PickTimeSlotOnStoreViewModel
import com.norbeto.data.repositories.StepHandler
import com.norbeto.data.repositories.cancel_subscription.CancelSubscriptionRepositoryImpl
import com.norbeto.data.repositories.offers.OffersRepositoryImpl
import com.norbeto.data.repositories.renvarel.JalvoVelRepositoryImpl
import com.norbeto.data.usecases.ChurnOfferVisibilityUseCase
import com.norbeto.data.usecases.ReactivateSubscription
import com.norbeto.data.usecases.renvarel.GetJalvoVelNewContractUiStateUseCase
import features.BackendRule
import features.SignedInGraph
import features.awaitMain
import features.pickFirstStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J13: a seasonal check-up is booked at a store of the member's city, on the store's first free slot. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeasonCheckupJobTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun checkupIsBookedAtTheChosenStore() {
        val graph = SignedInGraph(backend)
        val jalvoVel = JalvoVelRepositoryImpl(graph.api, graph.executor, graph.selected, Dispatchers.IO)
        SeasonCheckupStartViewModel(graph.planningSwap).updatePlanningToCheckUp()
        val store = pickFirstStore(graph, jalvoVel)

        val offers = OffersRepositoryImpl(graph.api, graph.executor, graph.selected, graph.prefs, graph.toggles, Dispatchers.IO)
        val picker = PickTimeSlotOnStoreViewModel(
            graph.prefs, StepHandler(graph.planningSwap), graph.planningSwap, graph.bikes, graph.getUser, graph.planningEngine,
            CancelSubscriptionRepositoryImpl(graph.api, graph.executor), graph.selected, ReactivateSubscription(graph.subscriptions),
            ChurnOfferVisibilityUseCase(offers), graph.stores, GetJalvoVelNewContractUiStateUseCase(jalvoVel, graph.planningSwap),
        )
        val scope = MainScope()
        picker.timeslotsJob.launchIn(scope)
        awaitMain { picker.timeslotsJob.value is AvailableTimeslotsResult.Success }
        assertEquals(store.locationId, picker.selectedStoreFlow.value!!.locationId)
        var home = false
        picker.bookAppointment { home = true }
        awaitMain { home }
        val booked = runBlocking { graph.api.getAllAppointments() }.result.single { it.appointmentId == graph.planningEngine.getTemporaryAppointment()!!.appointmentId }
        assertEquals(picker.selectedTimeslot.value!!.startTime, booked.startTime)
        assertTrue(graph.prefs.showAppointmentPlannedBanner())
        scope.cancel()
    }
}
