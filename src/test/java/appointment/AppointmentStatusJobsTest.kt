package appointment

import analytics4.AppointmentAnalytics
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.analytics6.DefaultAnalyticsRepository
import com.norbeto.presentation.ui.appointment_status.strategy.AppointmentStatusTypes
import app.appointment.status.AppointmentStatusViewModel
import app.config.RequestResult
import app.navigation.AppointmentRoute
import app.navigation.nested.AppointmentStatusNavigationArgs
import app.navigation2.ScreenEffect
import app.planning.swap.AvailableTimeslotsResult
import brisarex.PickTimeSlotOnStoreViewModel
import com.norbeto.data.models.BookedSwapBlock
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import viewmodel.DialogState

/** J14 status, J15 reschedule at the store (the store time-slot picker), J16 cancel, for the booked store repair. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppointmentStatusJobsTest {
    @get:Rule val backend = BackendRule()
    private lateinit var graph: SignedInGraph
    private val navigator = NavigatorRepository()
    private val scope = MainScope()
    private var target: NavTargetWithCallback? = null
    private lateinit var status: AppointmentStatusViewModel

    private fun blocks(): List<BookedSwapBlock> = runBlocking {
        (graph.appointments.getBookedSwapBlocksWithFlow().first { it !is RequestResult.Loading } as RequestResult.Success).data
    }

    @Before
    fun setUp() {
        graph = SignedInGraph(backend)
        navigator.getSharedFlow().onEach { target = it }.launchIn(scope)
        val block = blocks().single { it.appointmentId == "apt-101" }
        status = AppointmentStatusViewModel(
            graph.selected, graph.getUser, graph.planningEngine, ReactivateSubscription(graph.subscriptions),
            AppointmentAnalytics(DefaultAnalyticsRepository()), graph.bikes, graph.users, navigator, graph.stores,
            graph.planningSwap, Dispatchers.IO,
            SavedStateHandle(mapOf("APPOINTMENT_STATUS_NAV_ARG" to AppointmentStatusNavigationArgs(bookedSwapBlock = block))),
        )
        awaitMain { true }
    }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun statusShowsTheStoreAppointment() {
        assertTrue(status.state.value.isServiceOnStoreLocation)
        assertNotEquals(AppointmentStatusTypes.NONE, status.state.value.appointmentStatusType)
    }

    @Test
    fun rescheduleAtTheStoreBooksTheFirstFreeSlot() {
        status.onRescheduleClicked()
        awaitMain { target != null }
        assertEquals(AppointmentRoute.RescheduleAppointmentOnStoreRoute, target!!.navTarget)

        val offers = OffersRepositoryImpl(graph.api, graph.executor, graph.selected, graph.prefs, graph.toggles, Dispatchers.IO)
        val picker = PickTimeSlotOnStoreViewModel(
            graph.prefs, StepHandler(graph.planningSwap), graph.planningSwap, graph.bikes, graph.getUser, graph.planningEngine,
            CancelSubscriptionRepositoryImpl(graph.api, graph.executor), graph.selected, ReactivateSubscription(graph.subscriptions),
            ChurnOfferVisibilityUseCase(offers), graph.stores,
            GetJalvoVelNewContractUiStateUseCase(JalvoVelRepositoryImpl(graph.api, graph.executor, graph.selected, Dispatchers.IO), graph.planningSwap),
        )
        picker.timeslotsJob.launchIn(scope)
        awaitMain { picker.timeslotsJob.value is AvailableTimeslotsResult.Success }
        val slot = picker.selectedTimeslot.value!!
        var home = false
        picker.bookAppointment { home = true }
        awaitMain { home }
        assertTrue(graph.prefs.showAppointmentPlannedBanner())
        assertEquals(slot.startTime, blocks().single { it.appointmentId == "apt-101" }.startTime)
    }

    @Test
    fun cancelAfterConfirmingRemovesTheAppointmentAndGoesBack() {
        var back = false
        status.events.onEach { back = back || it == ScreenEffect.Back }.launchIn(scope)
        status.onPrimaryAction()
        (status.uiState.value as DialogState.NetworkError).listener.onPositive()
        awaitMain { back }
        assertTrue(blocks().none { it.appointmentId == "apt-101" })
    }

    @Test
    fun aBikeTypeChangeShowsAsSuchAndNotAsAService() {
        val change = blocks().single { it.appointmentId == "apt-101" }.copy(type = BookedSwapBlock.APPOINTMENT_TYPE_RENVAREL)
        val changeStatus = AppointmentStatusViewModel(
            graph.selected, graph.getUser, graph.planningEngine, ReactivateSubscription(graph.subscriptions),
            AppointmentAnalytics(DefaultAnalyticsRepository()), graph.bikes, graph.users, navigator, graph.stores,
            graph.planningSwap, Dispatchers.IO,
            SavedStateHandle(mapOf("APPOINTMENT_STATUS_NAV_ARG" to AppointmentStatusNavigationArgs(bookedSwapBlock = change))),
        )
        assertEquals(AppointmentStatusTypes.RENVAREL, changeStatus.state.value.appointmentStatusType)
    }
}
