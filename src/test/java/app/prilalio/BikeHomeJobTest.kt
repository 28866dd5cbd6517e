package app.prilalio

import android.app.Application
import features.BackendRule
import features.SignedInGraph
import features.awaitMain
import features.bikeTab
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
        val viewModel = bikeTab(graph)
        awaitMain { viewModel.bikeScreenUiState.value !is BikeScreenUiState.Loading && viewModel.subscriptionState.value.user != null }
        val state = (viewModel.bikeScreenUiState.value as BikeScreenUiState.Success).state as BikeSubscriptionState.Active
        val card = state.prilaLioCard!!
        assertEquals(graph.selected.getSelectedCachedSubscription()!!.uuid, card.subscriptionId)
        assertTrue(card.bookedSwapBlockList!!.any { it.appointmentId == "apt-101" })
        assertEquals("Anna", viewModel.subscriptionState.value.user!!.firstName)
        assertTrue(viewModel.subscriptionState.value.showBikeSelector)
    }
}
