package app.relocation.address

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.android.libraries.places.api.Places
import com.norbeto.data.repositories.notification.NotificationRepositoryImpl
import com.norbeto.data.repositories.talnevan.ObbeRaRepository
import com.norbeto.data.usecases.GetAutocompleteLocation
import com.norbeto.data.usecases.GetLocationFromAddress
import com.norbeto.data.usecases.GetPlaceById
import com.norbeto.data.usecases.GetRelocationAvailabilityUseCase
import features.BackendRule
import features.SignedInGraph
import features.awaitMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import popup.PopupType

/** J31: move house within the country: the new address is checked for relocation, then the member is moved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoveHouseJobTest {
    @get:Rule val backend = BackendRule("token-carla")
    private lateinit var graph: SignedInGraph
    private val notifications = NotificationRepositoryImpl()
    private lateinit var viewModel: ObbeRaAddressViewModel

    @Before
    fun setUp() {
        graph = SignedInGraph(backend)
        Places.initialize(ApplicationProvider.getApplicationContext(), "local")
        val places = Places.createClient(ApplicationProvider.getApplicationContext())
        val relocation = ObbeRaRepository(graph.api, graph.executor, graph.selected, Dispatchers.IO)
        viewModel = ObbeRaAddressViewModel(
            GetRelocationAvailabilityUseCase(relocation, GetLocationFromAddress(GetAutocompleteLocation(places, Dispatchers.IO), GetPlaceById(places, Dispatchers.IO), Dispatchers.IO)),
            relocation, graph.getUser, notifications,
        )
        awaitMain { viewModel.addressFlow.value.country != null }
    }

    private fun enter(street: String, number: String, zip: String, city: String) = with(viewModel.addressListener) {
        onStreetChanged(street)
        onHouseNumberChanged(number)
        onZipCodeChanged(zip)
        onCityChanged(city)
    }

    @Test
    fun availableAddressIsRelocatedTo() {
        enter("Oudegracht", "12", "3511 AB", "Utrecht")
        var checked = false
        viewModel.validateFields { checked = true }
        awaitMain { checked }
        assertTrue(viewModel.availabilityFlow.value)

        var moved = false
        viewModel.submitRelocation { moved = true }
        awaitMain { moved }
        assertEquals(PopupType.ChangeAddress, notifications.notificationResult)
        assertEquals("Utrecht", runBlocking { graph.api.fetchUserDetailsSuspend() }.result.city)
    }

    @Test
    fun invalidPostalCodeStopsTheCheck() {
        enter("Oudegracht", "12", "35", "Utrecht")
        var checked = false
        viewModel.validateFields { checked = true }
        awaitMain { viewModel.validationFlow.value.zipCode.isVisible }
        assertFalse(checked)
        assertFalse(viewModel.validationFlow.value.streetName.isVisible)
    }
}
