package app.ui.cancelsubscription

import analytics.CancelSubscriptionAnalytics
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.analytics6.DefaultAnalyticsRepository
import app.navigation2.ScreenEffect
import com.norbeto.data.repositories.cancel_subscription.CancelSubscriptionRepositoryImpl
import features.BackendRule
import features.SignedInGraph
import features.awaitMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import viewmodel.DialogState

/** J26: a subscription whose bike was never delivered is cancelled after the member confirms, and the screen closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CancelBeforeFirstDeliveryJobTest {
    @get:Rule val backend = BackendRule("token-carla")

    @Test
    fun undeliveredSubscriptionIsCancelled() {
        val graph = SignedInGraph(backend)
        val viewModel = CancelSubscriptionViewModel(
            graph.selected, CancelSubscriptionRepositoryImpl(graph.api, graph.executor), Dispatchers.IO, graph.getUser, graph.users,
            CancelSubscriptionAnalytics(DefaultAnalyticsRepository()), SavedStateHandle(mapOf("CANCEL_SUB_NAV_ARG" to false)),
        )
        awaitMain { viewModel.cancelUiState.value.upfrontPayment != null }
        assertTrue(viewModel.cancelUiState.value.upfrontPayment!!, viewModel.cancelUiState.value.upfrontPayment!!.contains("25"))
        val scope = MainScope()
        var back = false
        viewModel.events.onEach { back = back || it == ScreenEffect.Back }.launchIn(scope)
        awaitMain { true }
        viewModel.onCancelSubscriptionClicked()
        (viewModel.uiState.value as DialogState.NetworkError).listener.onPositive()
        awaitMain { back }
        assertTrue(runBlocking { graph.api.fetchUserDetailsSuspend() }.result.subscriptions.isEmpty())
        scope.cancel()
    }
}
