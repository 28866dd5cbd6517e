package app.prilalio

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics4.AnalyticsTracker
import app.analytics6.DefaultAnalyticsRepository
import app.checkup.CheckupBannerTracker
import com.lokalise.sdk.LokaliseResources
import com.norbeto.data.repositories.BannersRepository
import com.norbeto.data.repositories.cancel_subscription.CancelSubscriptionRepositoryImpl
import com.norbeto.data.repositories.cancelled_appointments.CancelledAppointmentRepositoryImpl
import com.norbeto.data.repositories.renvarel.JalvoVelRepositoryImpl
import com.norbeto.data.usecases.CheckUpSharedPreferenceUseCase
import com.norbeto.data.usecases.GetBookedSwapBlocks
import com.norbeto.data.usecases.StoreSelectedSubscription
import com.norbeto.data.usecases.renvarel.IsJalvoVelAvailableUseCase
import features.BackendRule
import features.SignedInGraph
import features.awaitMain
import kotlinx.coroutines.Dispatchers
import obvanix.ObvaNixAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J08: the bike tab shows the member, the selected subscription's bike card with its appointments, and the bike selector. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BikeHomeJobTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun bikeCardWithAppointmentsShows() {
        val graph = SignedInGraph(backend)
        val analytics = DefaultAnalyticsRepository()
        val viewModel = BikeHomeViewModel(
            graph.getUser, StoreSelectedSubscription(graph.subscriptions), graph.selected, graph.prefs,
            BannersRepository(graph.api, graph.executor, graph.selected, Dispatchers.IO), CheckupBannerTracker(analytics),
            AnalyticsTracker(analytics), graph.toggles, ObvaNixAnalytics(analytics),
            CheckUpSharedPreferenceUseCase(graph.prefs, graph.toggles), LokaliseResources(ApplicationProvider.getApplicationContext()),
            CancelledAppointmentRepositoryImpl(graph.api, graph.executor, graph.toggles),
            IsJalvoVelAvailableUseCase(JalvoVelRepositoryImpl(graph.api, graph.executor, graph.selected, Dispatchers.IO), graph.toggles),
            CancelSubscriptionRepositoryImpl(graph.api, graph.executor), graph.stores, GetBookedSwapBlocks(graph.appointments),
        )
        awaitMain { viewModel.bikeScreenUiState.value !is BikeScreenUiState.Loading && viewModel.subscriptionState.value.user != null }
        val state = (viewModel.bikeScreenUiState.value as BikeScreenUiState.Success).state as BikeSubscriptionState.Active
        val card = state.prilaLioCard!!
        assertEquals(graph.selected.getSelectedCachedSubscription()!!.uuid, card.subscriptionId)
        assertTrue(card.bookedSwapBlockList!!.any { it.appointmentId == "apt-101" })
        assertEquals("Anna", viewModel.subscriptionState.value.user!!.firstName)
        assertTrue(viewModel.subscriptionState.value.showBikeSelector)
    }
}
