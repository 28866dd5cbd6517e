package app.store.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics6.DefaultAnalyticsRepository
import modules.LocationModule
import com.norbeto.data.repositories.StoreLocationsCacheRepository
import com.norbeto.data.repositories.StoreRepository
import com.norbeto.data.usecases.GetSwapStore
import com.norbeto.data.usecases.GetUserLocationUseCase
import features.BackendRule
import features.SignedInGraph
import features.awaitMain
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import store.analytics.StoreAnalytics
import ui.components.createStoreInfoModel

/** J45: the store tab lists the stores on the map, finds one by name and shows its details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreTabJobTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun storeIsFoundAndItsDetailsShow() {
        val graph = SignedInGraph(backend)
        val context = ApplicationProvider.getApplicationContext<Application>()
        val cache = StoreLocationsCacheRepository(Dispatchers.IO, graph.executor)
        val viewModel = StoreViewModel(
            StoreRepository(graph.api, cache, graph.executor, graph.selected, Dispatchers.IO),
            GetSwapStore(cache),
            GetUserLocationUseCase(LocationModule.provideLocationService(context)),
            StoreAnalytics(DefaultAnalyticsRepository()),
        )
        awaitMain { viewModel.uiState.value.fullList != null }
        assertTrue(viewModel.uiState.value.mapStores!!.any { it.id == "st-ams-2" })

        viewModel.performQuery("oost")
        assertEquals(listOf("Amsterdam Oost"), viewModel.uiState.value.filteredList!!.map { it.name })

        viewModel.onMapMarkerClick("st-ams-2")
        awaitMain { viewModel.uiState.value.storeDetails?.locationId == "st-ams-2" }
        val sheet = createStoreInfoModel(context, viewModel.uiState.value.storeDetails!!)
        assertEquals("Linnaeusstraat 21", sheet.formattedAddress)
        assertEquals(3, sheet.openingHours.size)
        assertEquals("Today", sheet.openingHours.first().label)
    }
}
