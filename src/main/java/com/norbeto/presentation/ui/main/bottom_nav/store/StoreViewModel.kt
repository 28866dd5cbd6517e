/*
 * Backs the store map screen. On creation it loads every store location into a StateFlow and keeps
 * an unfiltered copy for local name search. Choosing a marker or list item loads that store's
 * details, and a new lookup cancels the previous one so only the latest result reaches state. UI
 * actions log analytics, then either copy new values into the state or emit one-off navigation
 * events on a SharedFlow. Location permission outcomes are mapped into permissionState.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.analytics.retail_store.SwapStoresAnalyticsDispatcher
import com.norbeto.common.Events
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.repositories.StoreRepository
import com.norbeto.data.usecases.GetSwapStore
import com.norbeto.data.usecases.GetUserLocationUseCase
import com.norbeto.presentation.components.mapToListViewModels
import app.config.RequestResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

@HiltViewModel
class StoreViewModel @Inject constructor(
    private val storeRepository: StoreRepository,
    private val getSwapStore: GetSwapStore,
    private val getLocationUseCase: GetUserLocationUseCase,
    private val swapStoresAnalyticsDispatcher: SwapStoresAnalyticsDispatcher,
) : ViewModel() {

    private val _state = MutableStateFlow(StoreViewModelState())
    val state = _state.asStateFlow()

    private val _events = MutableSharedFlow<Events>()
    val events: SharedFlow<Events> = _events

    /**
     * Unfiltered result of the last successful load. It stays null until then, so a search or
     * clear before loading sets storeList to null.
     */
    private var allStores: List<Store>? = null

    /**
     * Kept so that each new detail lookup can cancel the one still running.
     */
    private var storeLookupJob: Job? = null

    init {
        getStores()
    }

    fun onLifeCycleResume() {
        swapStoresAnalyticsDispatcher.logSwapStoresMapScreenView()
    }

    fun handle(event: PermissionEvent) {
        when (event) {
            PermissionEvent.Granted -> {
                viewModelScope.launch {
                    // Only the first two location emissions are collected, each wrapped as
                    // PermissionSuccess, and then the coroutine ends.
                    getLocationUseCase().take(2).collect { success ->
                        _state.update { it.copy(permissionState = RevokedPermissionState.PermissionSuccess(success)) }
                    }
                }
            }
            PermissionEvent.Revoked -> {
                _state.update { it.copy(permissionState = RevokedPermissionState.RevokedPermissions) }
            }
        }
    }

    /**
     * Each call starts a new collection in viewModelScope without cancelling earlier ones. Loading
     * clears the error flag, and Error stops loading and sets it.
     */
    private fun getStores() {
        storeRepository.getStoresLocation().onEach { executor: RequestResult<List<Store>> ->
            when (executor) {
                is RequestResult.Error -> _state.update { it.copy(loading = false, error = true) }
                RequestResult.Loading -> _state.update { it.copy(loading = true, error = false) }
                is RequestResult.Success -> _state.update {
                    // Assigned inside the update lambda, which may rerun under contention. A rerun
                    // only reassigns the same list.
                    allStores = executor.data
                    it.copy(
                        loading = false,
                        retailStoreList = executor.data.mapToListViewModels(),
                        storeList = executor.data,
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    fun onGenericErrorRetryClick() {
        // Shows loading at once, before the repository's first emission arrives.
        _state.update { it.copy(loading = true, error = false) }
        getStores()
    }

    fun onGenericErrorCancelClick() = _state.update { it.copy(loading = false, error = false) }

    fun onMapMarkerClick(locationId: String) {
        swapStoresAnalyticsDispatcher.logSwapStoreMapDetailClicked(locationId)
        getStoreLocationById(locationId)
    }

    fun onStoreClick(locationId: String?) {
        // The list is hidden even when the id is null and no lookup follows.
        updateStoreListVisibility(false)
        if (locationId == null) return
        swapStoresAnalyticsDispatcher.logSwapStoreMapDetailClicked(locationId)
        getStoreLocationById(locationId)
    }

    fun onMoreClick(storeId: String?) {
        swapStoresAnalyticsDispatcher.logSwapStoreDetailMoreClicked()
        // With no replay or buffer, an emit made while nothing is collecting events completes
        // without anyone receiving it.
        viewModelScope.launch { _events.emit(Events.ToStoreOpenHours(storeId)) }
    }

    fun onRouteClick(storeLat: Double?, storeLon: Double?) {
        swapStoresAnalyticsDispatcher.logSwapStoreDetailRouteClicked()
        viewModelScope.launch { _events.emit(Events.ToOpenGoogleMapsApp(storeLat, storeLon)) }
    }

    private fun getStoreLocationById(locationId: String) {
        // Cancels the earlier lookup so a slower earlier response cannot overwrite the newer
        // store.
        storeLookupJob?.cancel()
        storeLookupJob = getSwapStore.getStoreById(locationId).onEach { executor: RequestResult<Store> ->
            when (executor) {
                is RequestResult.Error -> _state.update { it.copy(loading = false) }
                is RequestResult.Loading -> _state.update { it.copy(loading = true) }
                is RequestResult.Success -> _state.update { it.copy(loading = false, store = executor.data) }
            }
        }.launchIn(viewModelScope)
    }

    fun updateStoreListVisibility(visible: Boolean) {
        _state.update { it.copy(isStoreListVisible = visible) }
    }

    /**
     * Restores the full unfiltered list, or null if nothing has loaded yet.
     */
    fun onSearchClear() = _state.update { it.copy(query = "", storeList = allStores) }

    fun performQuery(query: String) {
        _state.update { it.copy(query = query) }

        // Spaces in the query match any characters between the words
        val regex = state.value.query
            .lowercase(Locale.ROOT)
            .split(" ")
            .joinToString(".*") { Regex.escape(it) }
            .toRegex()

        // Example: the query "big mall" becomes the pattern "big.*mall", which contains finds
        // inside "the big city mall". An empty query matches every named store. Stores with a null
        // name are always excluded.
        val filteredList = allStores?.filter { location ->
            location.name?.lowercase(Locale.ROOT)?.contains(regex) ?: false
        }

        _state.update { it.copy(storeList = filteredList) }
    }

    /**
     * Result of the screen's location permission request, passed to handle.
     */
    sealed interface PermissionEvent {
        object Granted : PermissionEvent

        object Revoked : PermissionEvent
    }
}
