package appointment

import analytics4.AppointmentAnalytics
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.analytics6.DefaultAnalyticsRepository
import app.appointment.status.AppointmentStatusViewModel
import app.config.RequestResult
import app.navigation.nested.AppointmentStatusNavigationArgs
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.usecases.ReactivateSubscription
import com.norbeto.presentation.ui.appointment_status.strategy.AppointmentStatusTypes
import features.BackendRule
import features.SignedInGraph
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** For a bike-type change, the appointment status tells it apart from a service appointment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BikeTypeChangeStatusTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun aBikeTypeChangeShowsAsSuchAndNotAsAService() {
        val graph = SignedInGraph(backend)
        val blocks = runBlocking { (graph.appointments.getBookedSwapBlocksWithFlow().first { it !is RequestResult.Loading } as RequestResult.Success).data }
        val change = blocks.single { it.appointmentId == "apt-101" }.copy(type = BookedSwapBlock.APPOINTMENT_TYPE_RENVAREL)
        val changeStatus = AppointmentStatusViewModel(
            graph.selected, graph.getUser, graph.planningEngine, ReactivateSubscription(graph.subscriptions),
            AppointmentAnalytics(DefaultAnalyticsRepository()), graph.bikes, graph.users, NavigatorRepository(), graph.stores,
            graph.planningSwap, Dispatchers.IO,
            SavedStateHandle(mapOf("APPOINTMENT_STATUS_NAV_ARG" to AppointmentStatusNavigationArgs(bookedSwapBlock = change))),
        )
        assertEquals(AppointmentStatusTypes.RENVAREL, changeStatus.state.value.appointmentStatusType)
    }
}
