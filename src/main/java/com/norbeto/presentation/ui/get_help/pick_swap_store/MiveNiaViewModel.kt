/*
 * Drives a screen where the user picks a store, or chooses a field appointment instead, and then
 * continues. Construction reads the cached subscription, shows its business unit name and starts
 * loading stores; user and store loading are combined into one state flow. On continue, a chosen
 * store is cached before navigating to store times. Otherwise, a field choice triggers a planning
 * engine check whose result picks the address route. One-off actions such as opening the map go
 * out through a separate event flow.
 */
package com.norbeto.presentation.ui.get_help.pick_swap_store

import androidx.lifecycle.viewModelScope
import com.norbeto.common.Events
import com.norbeto.common.feature_toggle.FeatureToggleRepository
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.repositories.StoreRepository
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.planning_engine.UsePlannerEngineForAppointmentFlowUseCase
import com.norbeto.presentation.ui.base.BaseViewModel
import com.norbeto.utils.NetworkCallExecutor
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MiveNiaViewModel @Inject constructor(
    getSelectedSubscription: GetSelectedSubscription,
    private val getUser: GetUser,
    private val storeRepository: StoreRepository,
    private val usePlannerEngineForAppointmentFlowUseCase: UsePlannerEngineForAppointmentFlowUseCase,
    private val planningSwapRepository: PlanningSwapRepository,
    private val featureToggleImpl: FeatureToggleRepository,
) :
    BaseViewModel(getUser) {

    /**
     * Single source of UI state; every change goes through update with copy, so concurrent writers
     * don't lose each other's fields.
     */
    private var _state: MutableStateFlow<MiveNiaViewState> =
        MutableStateFlow(MiveNiaViewState())
    val state = _state.asStateFlow()

    /**
     * No replay and no buffer, so a map event emitted while nothing collects is dropped rather
     * than delivered later.
     */
    private val _events = MutableSharedFlow<Events>()
    val events: SharedFlow<Events> = _events

    /**
     * Kept so that a repeated continue tap can cancel the previous planning engine check before
     * starting a new one.
     */
    private var planningEngineCheckJob: Job? = null

    init {
        val selectedCachedSubscription = getSelectedSubscription.getSelectedCachedSubscription()
        _state.update {
            it.copy(
                businessUnitName = selectedCachedSubscription?.businessUnitName
            )
        }

        // Without a cached subscription, the store request still runs, with an empty id.
        fetchStores(businessUnitId = selectedCachedSubscription?.businessUnitId ?: "")
    }

    /**
     * Step position depends on the flow flag: step 1 of 2 when it is true, step 2 of 3 otherwise.
     */
    fun getCurrentStep(): Int = if (planningSwapRepository.getIsDorleNoFlow()) 1 else 2

    fun setTotalSteps(): Int = if (planningSwapRepository.getIsDorleNoFlow()) 2 else 3

    fun onStoreItemSelected(store: Store?) {
        _state.update { it.copy(selectedStore = store) }
    }

    fun onClickViewOnMap(latitude: Double?, longitude: Double?) {
        viewModelScope.launch {
            _events.emit(Events.ToOpenGoogleMapsApp(latitude, longitude))
        }
    }

    fun onContinueButtonClicked(
        navigateToPickTimeOnStore: () -> Unit,
        navigateToChooseAddress: (isPlanningEngineSupported: Boolean) -> Unit,
    ) {
        // A selected store takes precedence over the field choice; with neither set, the tap does
        // nothing.
        if (_state.value.selectedStore != null) {
            // The cache write runs in its own coroutine, so navigation below does not wait for it
            // to finish.
            viewModelScope.launch { storeRepository.addTemporarySelectedStoreToCache(_state.value.selectedStore) }

            navigateToPickTimeOnStore()
        } else if (_state.value.selectedFieldLocation) {
            // proceed FIELD flow
            // Check if the planning engine is supported, in order to determine which flow to be taken (new/old).
            planningEngineCheckJob?.cancel()
            // Cancelling first means only one check collects at a time, so the navigation callback
            // fires once per latest tap.
            planningEngineCheckJob =
                checkPlanningEngineSupported(navigateToChooseAddressRoute = navigateToChooseAddress)
        }
    }

    fun checkPlanningEngineSupported(
        navigateToChooseAddressRoute: (isPlanningEngineSupported: Boolean) -> Unit,
    ): Job =
        usePlannerEngineForAppointmentFlowUseCase.isPlanningEngineSupported(
            issueTypes = planningSwapRepository.selectedIssues
        )
            .onEach { executor ->
                if (executor is NetworkCallExecutor.Loading) {
                    // The loading flag is set for the duration of the check, and is cleared on
                    // both success and error.
                    _state.update { it.copy(chooseAddressLoading = true) }
                } else if (executor is NetworkCallExecutor.Success) {
                    _state.update { it.copy(chooseAddressLoading = false) }
                    val isPlanningEngineSupported = executor.data
                    // The boolean result tells the address screen which appointment flow to use.
                    navigateToChooseAddressRoute(isPlanningEngineSupported)
                } else if (executor is NetworkCallExecutor.Error) {
                    _state.update { it.copy(chooseAddressLoading = false) }
                    // Errors clear loading and are handed to the base error handling, with
                    // hideDialog as the dismiss action.
                    handleError(error = executor.throwable) { hideDialog() }
                }
            }.launchIn(viewModelScope)

    fun onChooseFieldAppointment(selectedFieldLocation: Boolean) {
        _state.update { state ->
            state.copy(selectedFieldLocation = selectedFieldLocation)
        }
    }

    /**
     * combine re-runs this block whenever either flow emits, using the latest value of each.
     */
    fun fetchStores(businessUnitId: String): Job =
        combine(
            getUser.userWithFlow,
            storeRepository.getStoresByBusinessIdWithFlow(businessUnitId)
        ) { user, stores ->
            when {
                // User states are checked before store states, so a user error ends loading and
                // hides the field option even if stores succeeded.
                user is NetworkCallExecutor.Error -> {
                    _state.update {
                        it.copy(
                            loading = false,
                            showFieldAppointment = false,
                        )
                    }
                }
                user is NetworkCallExecutor.Loading -> {
                    _state.update {
                        it.copy(
                            loading = true,
                        )
                    }
                }
                // A store error only stops loading; storeList and selectedStore keep their
                // previous values.
                stores is NetworkCallExecutor.Error -> {
                    _state.update {
                        it.copy(
                            loading = false,
                        )
                    }
                }
                stores is NetworkCallExecutor.Loading -> {
                    _state.update {
                        it.copy(
                            loading = true,
                        )
                    }
                }
                (user is NetworkCallExecutor.Success) && (stores is NetworkCallExecutor.Success) -> {

                    val storesList = stores.data.result

                    // The field option is shown unless the toggle reports disabled field flow
                    // regions.
                    val isFieldFlowEnabled =
                        !featureToggleImpl.disabledFieldFlowRegions()

                    // Check which store will be selected by default
                    val selectedStore: Store? =
                        if (stores.data.result?.size == 1 && featureToggleImpl.allowNewPickStoreScreen()) {
                            stores.data.result?.firstOrNull()
                        } else {
                            null
                        }

                    _state.update {
                        it.copy(
                            loading = false,
                            storeList = storesList,
                            selectedStore = selectedStore,
                            showFieldAppointment = isFieldFlowEnabled,
                        )
                    }
                }
                else -> Unit
            }
        }.launchIn(viewModelScope)
}
