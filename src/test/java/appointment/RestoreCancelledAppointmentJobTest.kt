package appointment

import android.app.Application
import app.config.RequestResult
import com.norbeto.common.feature_toggle.FeatureToggleImpl
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.repositories.AppointmentRepository
import com.norbeto.data.repositories.BikeSpecsRepository
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.StoreLocationsCacheRepository
import com.norbeto.data.repositories.StoreRepository
import com.norbeto.data.repositories.SubscriptionRepository
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.cancelled_appointments.CancelledAppointmentRepositoryImpl
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepositoryImpl
import com.norbeto.data.usecases.AppointmentSummaryBottomSheetUseCase
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import features.BackendRule
import features.awaitMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J17: an appointment the company cancelled is offered again at its earliest slots and restored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestoreCancelledAppointmentJobTest {
    @get:Rule val backend = BackendRule()
    private val executor = RequestResult.NetworkCallExecutor()
    private lateinit var prefs: SharedPreferenceRepository
    private lateinit var appointments: AppointmentRepository
    private lateinit var viewModel: RestoreAppointmentViewModel

    private fun blocks(): List<BookedSwapBlock> = runBlocking {
        (appointments.getBookedSwapBlocksWithFlow().first { it !is RequestResult.Loading } as RequestResult.Success).data
    }

    @Before
    fun setUp() {
        prefs = SharedPreferenceRepository(backend.prefs)
        val users = UserRepository(backend.api, executor, Dispatchers.IO)
        val subscriptions = SubscriptionRepository(backend.api, executor, prefs, Dispatchers.IO)
        subscriptions.storeSelectedSubscription(runBlocking { users.getUserSuspend() }.subscriptions.first())
        val selected = GetSelectedSubscription(subscriptions)
        appointments = AppointmentRepository(backend.api, executor, selected, Dispatchers.IO)
        val cancelled = CancelledAppointmentRepositoryImpl(backend.api, executor, FeatureToggleImpl(selected, GetUser(users, prefs)))
        cancelled.updateBookedSwapBlock(blocks().single { it.cancellationDetails != null })
        viewModel = RestoreAppointmentViewModel(
            PlanningEngineRepositoryImpl(backend.api, executor, Dispatchers.IO),
            AppointmentSummaryBottomSheetUseCase(cancelled, BikeSpecsRepository(selected)),
            StoreRepository(backend.api, StoreLocationsCacheRepository(Dispatchers.IO, executor), executor, selected, Dispatchers.IO),
            prefs,
            cancelled,
            selected,
        )
    }

    @Test
    fun earliestStoreSlotIsOfferedAndRestoredThenHome() {
        val scope = MainScope()
        viewModel.uiState.launchIn(scope)
        awaitMain { (viewModel.uiState.value as? AppointmentState.Success)?.isStillLoading == false }
        val state = viewModel.uiState.value as AppointmentState.Success
        assertNotNull(state.storeAppointment)
        assertTrue(OptionType.STORE_OPTION in state.earliestOptionList)

        viewModel.selectOption(OptionType.STORE_OPTION)
        assertTrue(viewModel.summaries.isNotEmpty())
        var home = false
        viewModel.restoreAndNavigateHome { home = true }
        awaitMain { home || viewModel.showError }
        assertTrue(home)
        assertTrue(prefs.showAppointmentPlannedBanner())
        scope.cancel()

        val after = blocks()
        assertTrue(after.none { it.cancellationDetails != null })
        assertEquals(1, after.count { it.appointmentId == "apt-103" })
        assertFalse(viewModel.showError)
    }
}
