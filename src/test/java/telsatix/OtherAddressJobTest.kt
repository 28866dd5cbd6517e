package telsatix

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.android.libraries.places.api.Places
import com.lokalise.sdk.LokaliseResources
import com.norbeto.data.repositories.missing_bike.DorleNoRepositoryImpl
import com.norbeto.data.repositories.renvarel.JalvoVelRepositoryImpl
import com.norbeto.data.usecases.GetAutocompleteLocation
import com.norbeto.data.usecases.GetLocationFromAddress
import com.norbeto.data.usecases.GetPlaceById
import com.norbeto.data.usecases.planning_engine.CreatePlanningEngineAppointmentUseCase
import com.norbeto.data.usecases.planning_engine.GetLocationInsideServiceAreaUseCase
import features.BackendRule
import features.SignedInGraph
import features.awaitMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J12 at another address: a complete address in the member's country is geocoded; a postal code of another country is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtherAddressJobTest {
    @get:Rule val backend = BackendRule()
    private lateinit var graph: SignedInGraph
    private lateinit var viewModel: PlanningLocationViewModel
    private val scope = MainScope()

    @Before
    fun setUp() {
        graph = SignedInGraph(backend)
        val context = ApplicationProvider.getApplicationContext<Application>()
        Places.initialize(context, "local")
        val places = Places.createClient(context)
        viewModel = PlanningLocationViewModel(
            GetLocationFromAddress(GetAutocompleteLocation(places, Dispatchers.IO), GetPlaceById(places, Dispatchers.IO), Dispatchers.IO),
            graph.planningSwap,
            GetLocationInsideServiceAreaUseCase(graph.subscriptions, graph.planningEngine),
            CreatePlanningEngineAppointmentUseCase(
                graph.selected, graph.planningSwap, graph.planningEngine, graph.getUser,
                DorleNoRepositoryImpl(graph.bikes, LokaliseResources(context)),
                JalvoVelRepositoryImpl(graph.api, graph.executor, graph.selected, Dispatchers.IO), graph.toggles, graph.stores,
            ),
            graph.planningEngine, graph.getUser,
        )
        viewModel.getValidationState().launchIn(scope)
        graph.planningSwap.updateSwapType("LightGeneric")
    }

    private fun enter(street: String, number: String, zip: String) = with(viewModel.getTextListener()) {
        onStreetChanged(street)
        onHouseNumberChanged(number)
        onPostalCodeChanged(zip)
        awaitMain { true }
    }

    @Test
    fun completeAddressIsGeocodedForTheServiceAreaCheck() {
        enter("Damrak", "20", "1012 LM")
        awaitMain { viewModel.getValidationState().value == ValidationState.Valid }
        var geocoded = false
        viewModel.onNextClicked { geocoded = true }
        awaitMain { geocoded }
        val location = viewModel.getUiState3().value.chosenLocation!!
        assertEquals("Damrak", location.street)
        assertEquals("Amsterdam", location.city)
        scope.cancel()
    }

    @Test
    fun postalCodeOfAnotherCountryIsRefused() {
        enter("Damrak", "20", "SW1A 1AA")
        awaitMain { viewModel.getValidationState().value == ValidationState.InvalidCountry }
        viewModel.onNextClicked {}
        assertTrue(viewModel.getUiState3().value.error.isVisible)
        scope.cancel()
    }
}
