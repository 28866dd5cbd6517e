/*
 * Holds the store map screen's state in one StateFlow and sends one-off navigation effects through
 * a SharedFlow. The store list loads on creation and on retry from the repository. A selected or
 * searched store loads by id through the swap-store use case, and location results become a
 * permission state. Each RequestResult stream is collected in viewModelScope and folded into
 * StoreViewModelState by copy, so every change replaces the whole state value through an atomic
 * update.
 */
package app.store.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.RequestResult
import app.navigation2.ScreenEffect
import com.google.android.gms.maps.model.LatLng
import com.norbeto.data.repositories.StoreRepository
import com.norbeto.data.usecases.GetSwapStore
import com.norbeto.data.usecases.GetUserLocationUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import store.analytics.StoreAnalytics
import ui.components.KeyPriceCalculator
import java.util.Locale

class StoreViewModel (
    private val storeRepository: StoreRepository,
    private val getSwapStore: GetSwapStore,
    private val getLocationUseCase: GetUserLocationUseCase,
    private val swapStoresAnalyticsDispatcher: StoreAnalytics
): ViewModel() {
    /**
     * This is the single source of UI state, and every change goes through update so writes from
     * concurrent coroutines are not lost.
     */
    private val mutableState = MutableStateFlow(StoreViewModelState())
    val state = mutableState.asStateFlow()

    /**
     * Created with no replay or buffer, so an effect emitted while nobody collects is dropped, and
     * emit waits until the current collectors take it.
     */
    private val mutableEvents = MutableSharedFlow<ScreenEffect>()
    val events: SharedFlow<ScreenEffect> = mutableEvents

    sealed interface Event {
        object LocateUser: Event
        object DismissPermission: Event
    }

    init {
        loadStores()
    }

    /**
     * Handle of the current store-by-id collection, kept so a new selection can cancel the old
     * one.
     */
    private var storeByIdJob: Job? = null

    private fun loadStoreById(storeId:String){
        // Each call cancels the previous collection and starts a new one in viewModelScope. An
        // error only clears loading, so the previously selected store is kept.
        storeByIdJob?.cancel()
        storeByIdJob = getSwapStore.getStoreById(storeId).onEach { result->
            when (result) {
                is RequestResult.Error -> mutableState.update {
                    it.copy( loading = false)
                }
                is RequestResult.Loading -> mutableState.update {
                    it.copy( loading = true)
                }
                is RequestResult.Success -> mutableState.update {
                    it.copy(
                        loading = false,
                        store = result.data
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    fun loadStores() {
        // Success does not touch error; it is cleared only by a Loading result, clearError or
        // retry.
        storeRepository.getStoresLocation().onEach { result ->
            when (result) {
                is RequestResult.Error -> mutableState.update {
                    it.copy(loading = false, error = true)
                }
                RequestResult.Loading -> mutableState.update {
                    it.copy(loading = true, error = false)
                }
                is RequestResult.Success -> mutableState.update {
                    it.copy(
                        loading = false,
                        retailStoreList = KeyPriceCalculator.filterRetailStores(result.data),
                        storeList = result.data
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    fun onEvent(event: Event) {
       when(event) {
          Event.LocateUser -> {
              viewModelScope.launch {
                  // take(2) stops collecting after two emitted locations, so each LocateUser
                  // collection ends on its own.
                  getLocationUseCase().take(2).collect(LocationCollector())
              }
          }
           Event.DismissPermission -> {
               mutableState.update {
                   it.copy(permissionState = MapPermissionState.PermissionDenied)
               }
           }
       }
    }

    /**
     * Inner so it can write the enclosing mutableState; a null LatLng is stored as-is inside
     * PermissionSuccess.
     */
    private inner class LocationCollector() : FlowCollector<LatLng?> {
        override suspend fun emit(value: LatLng?) {
            mutableState.update {
                it.copy(permissionState = MapPermissionState.PermissionSuccess(value))
            }
        }
    }

    fun clearError() {
        mutableState.update {
            it.copy(loading = false, error = false)
        }
    }

    fun retry() {
        // Setting loading before loadStores runs takes the UI out of the error state even before
        // the flow's first emission arrives.
        mutableState.update {
            it.copy(loading = true, error = false)
        }
        loadStores()
    }

    fun trackOpenStores(){
        swapStoresAnalyticsDispatcher.trackStoresMap()
    }

    fun onStoreSelected(locationId: String) {
        swapStoresAnalyticsDispatcher.trackStoresMapDetail(locationId)
        loadStoreById(locationId)
    }

    fun openStoreDetails(storeId: String) {
        swapStoresAnalyticsDispatcher.trackStoreMapMore()
        viewModelScope.launch {
            mutableEvents.emit(ScreenEffect.ToStoreOpenHours(storeId))
        }
    }

    /**
     * lat and lon pass through unchecked, so null coordinates reach the effect as null.
     */
    fun openMapAt(lat: Double?, lon: Double?) {
        swapStoresAnalyticsDispatcher.trackStoreMapRoute()
        viewModelScope.launch {
            mutableEvents.emit(ScreenEffect.ToOpenGoogleMapsApp(lat, lon))
        }
    }

    fun clearSearch() {
        mutableState.update {
            // matchedResult becomes an empty list, not null; it is null only after filterStores
            // runs while storeList is null.
            it.copy(query = "", matchedResult = arrayListOf())
        }
    }

    fun onSearchSubmit(query: String?) {
        // The list is hidden even when query is null, and a non-null query is treated as a store
        // id and tracked like a map selection.
        setStoreListVisible(false)
        query?.let {
            swapStoresAnalyticsDispatcher.trackStoresMapDetail(it)
            loadStoreById(it)
        }
    }

    fun filterStores(query: String) {
        mutableState.update {
            it.copy(query = query)
        }
        // Words of the query may be separated by anything in the store name
        val regex = state.value.query.lowercase(Locale.getDefault()).split(" ")
            .joinToString(".*") { Regex.escape(it) }.toRegex()
        // Example: the query "main st" becomes the pattern main.*st with each word escaped, which
        // matches "Main Street" but not "St Main". An empty query matches every store with a name,
        // and a store with a null name never matches.
        val result = state.value.storeList?.mapNotNull { store ->
            store.takeIf { shop ->
                shop.name?.let { name ->
                    regex.containsMatchIn(name.lowercase())
                } ?: false
            }
        }?.let {
            ArrayList(it)
        }
        // result is null when storeList has not loaded yet.
        mutableState.update {
            it.copy(matchedResult = result)
        }
    }

    // The store tab's error dialog and store sheet call these by their own names.
    fun onGenericErrorCancelClick() = clearError()

    fun onGenericErrorRetryClick() = retry()

    fun onMoreClick(storeId: String) = openStoreDetails(storeId)

    fun onRouteClick(lat: Double?, lon: Double?) = openMapAt(lat, lon)

    fun setStoreListVisible(visible: Boolean){
        mutableState.update {
            it.copy(isStoreListVisible = visible)
        }
    }
}
