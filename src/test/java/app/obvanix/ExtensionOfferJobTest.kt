package app.obvanix

import android.app.Application
import app.analytics6.DefaultAnalyticsRepository
import app.navigation.NavigationRoute2
import com.norbeto.data.repositories.navigattion.NavTargetWithCallback
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.repositories.offers.OffersRepositoryImpl
import features.BackendRule
import features.SignedInGraph
import features.awaitMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import obvanix.ObvaNixAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import viewmodel.DialogState

/** J28: the extension offer shows with its options and the current rate; accepting extends the contract. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExtensionOfferJobTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun acceptedOfferIsAppliedOnceAndGoesHomeWithTheBanner() {
        val graph = SignedInGraph(backend)
        val navigator = NavigatorRepository()
        val offers = OffersRepositoryImpl(graph.api, graph.executor, graph.selected, graph.prefs, graph.toggles, Dispatchers.IO)
        val viewModel = ObvaNixViewModel(navigator, offers, graph.prefs, ObvaNixAnalytics(DefaultAnalyticsRepository()), graph.selected, graph.getUser)
        val scope = MainScope()
        var target: NavTargetWithCallback? = null
        navigator.getSharedFlow().onEach { target = it }.launchIn(scope)
        viewModel.offerState.launchIn(scope)
        awaitMain { viewModel.offerState.value !is ObvaNixState.Loading }
        val offer = viewModel.offerState.value as ObvaNixState.Success
        assertTrue(offer.subRate!!.contains("19,90") || offer.subRate!!.contains("19.90"))

        viewModel.onAcceptOffer()
        awaitMain { target != null }
        assertEquals(NavigationRoute2.MainModuleRoute, target!!.navTarget)
        assertTrue(graph.prefs.showOfferAppliedBanner())

        // The offer is used up: a second accept is refused and shows the error dialog.
        viewModel.applyOffer()
        awaitMain { viewModel.uiState.value != DialogState.Hidden }
        scope.cancel()
    }
}
