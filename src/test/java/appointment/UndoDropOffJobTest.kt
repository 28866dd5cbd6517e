package appointment

import analytics4.AppointmentAnalytics
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.analytics6.DefaultAnalyticsRepository
import app.appointment.status.AppointmentStatusViewModel
import app.appointment.status.UndoCancellation
import app.config.RequestResult
import app.navigation.nested.AppointmentStatusNavigationArgs
import app.navigation2.ScreenEffect
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.usecases.ReactivateSubscription
import com.norbeto.presentation.ui.appointment_status.strategy.AppointmentStatusTypes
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J27 (with J16): cancelling the drop-off of a cancelled subscription, after confirming, reactivates the subscription. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UndoDropOffJobTest {
    @get:Rule val backend = BackendRule("token-ben")

    @Test
    fun cancelledDropOffReactivatesTheSubscription() {
        val graph = SignedInGraph(backend)
        val before = graph.selected.getSelectedCachedSubscription()!!.status
        val dropOff = runBlocking {
            (graph.appointments.getBookedSwapBlocksWithFlow().first { it !is RequestResult.Loading } as RequestResult.Success).data.single()
        }
        val status = AppointmentStatusViewModel(
            graph.selected, graph.getUser, graph.planningEngine, ReactivateSubscription(graph.subscriptions),
            AppointmentAnalytics(DefaultAnalyticsRepository()), graph.bikes, graph.users, NavigatorRepository(), graph.stores,
            graph.planningSwap, Dispatchers.IO,
            SavedStateHandle(mapOf("APPOINTMENT_STATUS_NAV_ARG" to AppointmentStatusNavigationArgs(bookedSwapBlock = dropOff))),
        )
        assertEquals(AppointmentStatusTypes.DROP_OFF, status.state.value.appointmentStatusType)
        val scope = MainScope()
        var back = false
        status.events.onEach { back = back || it == ScreenEffect.Back }.launchIn(scope)
        awaitMain { true }
        status.onPrimaryAction()
        (status.uiState.value as UndoCancellation).listener.onPositive()
        awaitMain { back }
        val after = runBlocking { graph.api.fetchUserDetailsSuspend() }.result.subscriptions.single().status
        assertNotEquals(before, after)
        assertTrue(runBlocking { graph.api.getAllAppointments() }.result.isEmpty())
        scope.cancel()
    }
}
