package obbetra

import android.app.Application
import app.analytics6.DefaultAnalyticsRepository
import app.config.RequestResult
import app.navigation.BikeIssueRoute
import app.navigation.PlanSwapRoute
import com.norbeto.analytics.get_help.issue.BikeIssuesAnalyticsDispatcher
import com.norbeto.data.repositories.AppointmentRepository
import com.norbeto.data.repositories.BikeSpecsRepository
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.SubscriptionRepository
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.navigattion.NavTargetWithCallback
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepositoryImpl
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.models.defects.DefectType
import features.BackendRule
import features.awaitMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import android.os.Looper
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J12, first steps: pick the bike's problem; a simple one gets its swap type and goes on to the location. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlanRepairIssuesJobTest {
    @get:Rule val backend = BackendRule()
    private val planning = PlanningSwapRepositoryImpl()
    private val navigator = NavigatorRepository()
    private val scope = MainScope()
    private var target: NavTargetWithCallback? = null
    private lateinit var viewModel: ObbeTraViewModel

    @Before
    fun setUp() {
        val executor = RequestResult.NetworkCallExecutor()
        val prefs = SharedPreferenceRepository(backend.prefs)
        val users = UserRepository(backend.api, executor, Dispatchers.IO)
        val subscriptions = SubscriptionRepository(backend.api, executor, prefs, Dispatchers.IO)
        subscriptions.storeSelectedSubscription(runBlocking { users.getUserSuspend() }.subscriptions.first())
        val selected = GetSelectedSubscription(subscriptions)
        viewModel = ObbeTraViewModel(
            GetUser(users, prefs), BikeSpecsRepository(selected), planning, navigator,
            BikeIssuesAnalyticsDispatcher(DefaultAnalyticsRepository()), AppointmentRepository(backend.api, executor, selected, Dispatchers.IO),
        )
        navigator.getSharedFlow().onEach { target = it }.launchIn(scope)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() = scope.cancel()

    private fun select(type: DefectType) = viewModel.toggleDefectSelection(viewModel.defects.indexOfFirst { it.defectType == type })

    @Test
    fun lightProblemGetsItsSwapTypeAndGoesToPickLocation() {
        assertFalse(viewModel.selectionStateFlow.value.isEbike)
        select(DefectType.LIGHT)
        assertTrue(viewModel.hasOnlySimpleDefects())
        viewModel.onContinueClicked()
        awaitMain { target != null }
        assertTrue(target!!.navTarget is PlanSwapRoute.PickLocationNavRoute)
        assertTrue(planning.swapType.isNotEmpty())
        assertEquals(listOf(DefectType.LIGHT), planning.selectedIssues.map { it.defectType })
    }

    @Test
    fun problemWithSubIssuesGoesToTheSubIssuesFirstAndDeselectingDropsIt() {
        select(DefectType.SADDLE)
        select(DefectType.LIGHT)
        select(DefectType.LIGHT)
        assertFalse(viewModel.hasOnlySimpleDefects())
        viewModel.onContinueClicked()
        awaitMain { target != null }
        assertEquals(BikeIssueRoute.BikeIssueSubRoute, target!!.navTarget)
        assertEquals(listOf(DefectType.SADDLE), planning.selectedIssues.map { it.defectType })
    }
}
