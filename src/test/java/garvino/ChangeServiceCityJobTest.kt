package garvino

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.norbeto.data.repositories.notification.NotificationRepositoryImpl
import com.norbeto.data.repositories.talnevan.ObbeRaRepository
import features.BackendRule
import features.SignedInGraph
import features.awaitMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import popup.PopupType

/** J33: change the service city: the member's country's cities are listed, searched, and one is chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangeServiceCityJobTest {
    @get:Rule val backend = BackendRule("token-carla")
    private lateinit var graph: SignedInGraph
    private val notifications = NotificationRepositoryImpl()
    private lateinit var viewModel: GarviNoViewModel

    @Before
    fun setUp() {
        graph = SignedInGraph(backend)
        val obbeRa = ObbeRaRepository(graph.api, graph.executor, graph.selected, Dispatchers.IO)
        viewModel = GarviNoViewModel(obbeRa, graph.getUser, notifications, graph.stores)
        // The screen collects the cities while it is shown.
        viewModel.viewModelScope.launch { viewModel.cities.collect {} }
        awaitMain { viewModel.cities.value is GarviNoUiState.Success }
    }

    private fun searchAndSelect(query: String): AvailableServiceCityUi {
        viewModel.filterCities(query)
        val city = viewModel.state.value.matchedResult.single()
        viewModel.selectCity(city)
        return city
    }

    @Test
    fun chosenCityBecomesTheSubscriptionsServiceCity() {
        assertEquals(listOf("Amsterdam", "Utrecht", "Rotterdam"), viewModel.state.value.matchedResult.map { it.name })
        assertEquals("UTR", searchAndSelect("utr").regionCode)

        var done = false
        viewModel.confirmSelectedCity(true) { done = true }
        awaitMain { done }
        assertEquals(PopupType.GarviNo, notifications.notificationResult)
        val subscription = runBlocking { graph.api.fetchUserDetailsSuspend() }.result.subscriptions.first()
        assertEquals("bu-utr", subscription.businessUnitId)
    }

    @Test
    fun duringPlanningTheCityIsOnlyKeptForTheStoreList() {
        val city = searchAndSelect("Amster")
        var done = false
        viewModel.confirmSelectedCity(false) { done = true }
        assertTrue(done)
        assertEquals(city, graph.stores.getTemporaryAvailableServiceCity())
        assertNull(notifications.notificationResult)
        val subscription = runBlocking { graph.api.fetchUserDetailsSuspend() }.result.subscriptions.first()
        assertEquals("bu-rtm", subscription.businessUnitId)
    }
}
