/*
 * Resolves the signed-in user's home address to a location, checks whether that location lies
 * inside a service area, and lets the user confirm it and continue. User results pass through
 * mapToLocationUiState into locationUiState, which flatMapToIsServiceAreaUiState turns into
 * addressInsideServiceAreaUiState; both are StateFlows that start in Loading. The boolean stored
 * under "isPlaningEngine" in the SavedStateHandle picks which service-area check runs. It also
 * decides whether continuing first creates a planning-engine appointment. Compose state holds the
 * selection and button-loading flags, and a shared flow carries a one-off navigation event.
 */
package com.norbeto.presentation.ui.get_help.choose_field_address

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norbeto.common.feature_toggle.FeatureToggleRepository
import com.norbeto.data.models.Location
import com.norbeto.data.models.User
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.LocationIsInsideServiceArea
import com.norbeto.data.usecases.planning_engine.CreatePlanningEngineAppointmentUseCase
import com.norbeto.data.usecases.planning_engine.GetLocationInsideServiceAreaUseCase
import com.norbeto.data.usecases.planning_engine.GetUserHomeLocationUseCase
import com.norbeto.presentation.ui.base.BaseViewModel
import com.norbeto.utils.NetworkCallExecutor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber

/**
 * getUser goes to BaseViewModel and also feeds locationUiState; featureToggle is read only once,
 * in init.
 */
class LormeNexViewModel @Inject constructor(
    private val getUserHomeLocationUseCase: GetUserHomeLocationUseCase,
    private val getLocationInsideServiceAreaUseCase: GetLocationInsideServiceAreaUseCase,
    private val getLocationIsInsideServiceAreaForOldEngine: LocationIsInsideServiceArea,
    private val createPlanningEngineAppointmentUseCase: CreatePlanningEngineAppointmentUseCase,
    private val planningSwapRepository: PlanningSwapRepository,
    private val planningEngineRepository: PlanningEngineRepository,
    private val savedStateHandle: SavedStateHandle,
    getUser: GetUser,
    featureToggle: FeatureToggleRepository,
) : BaseViewModel(getUser) {

    /**
     * Has no replay or buffer, so a value emitted while nothing collects is dropped; init waits
     * for a subscriber for that reason.
     */
    private val _planningEngineNavEvent: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val planningEngineNavEvent = _planningEngineNavEvent.asSharedFlow()

    /**
     * The key must match the one written in updateNavigationArgs, spelling included; it stays null
     * until set, and isPlanningEngine treats null like false.
     */
    private val navArgs = savedStateHandle.getStateFlow("isPlaningEngine", null as Boolean?)

    /**
     * Backed by Compose state so composables reading isAddressSelected recompose when it changes;
     * outside code can only read it through the getter.
     */
    private val _addressSelected = mutableStateOf(false)
    val isAddressSelected: Boolean
        get() = _addressSelected.value

    /**
     * Set true on Loading and back to false on Success or Error in createAppointmentForPlanning.
     */
    private val _buttonLoading = mutableStateOf(false)
    val buttonLoading: Boolean
        get() = _buttonLoading.value

    /**
     * Does nothing unless the location resolved and the area check passed; the is-Success test is
     * what lets the cast on the next line succeed. Passing false still stores the temp location
     * but clears the flag.
     */
    fun updateSelectedAddress(value: Boolean = true) {
        if (addressInsideServiceAreaUiState.value.isAddressInsideServiceArea() && locationUiState.value is LocationUiState.Success) {
            val location = (locationUiState.value as LocationUiState.Success).location

            planningSwapRepository.addTempLocation(location)
            _addressSelected.value = value
        }
    }

    /**
     * Clicks are ignored until both states are ready. With the planning engine, navigation waits
     * for the appointment and passes true; otherwise it navigates at once with false.
     */
    fun onContinueButtonClicked(onNavigateToPickTimeOnField: (Boolean) -> Unit) {
        if (addressInsideServiceAreaUiState.value.isAddressInsideServiceArea() && locationUiState.value is LocationUiState.Success) {
            if (isPlanningEngine()) {
                createAppointmentForPlanning(onNavigateToPickTimeOnField)
            } else {
                onNavigateToPickTimeOnField(false)
            }
        }
    }

    /**
     * Each call starts a new collection in viewModelScope; the returned Job is not kept by the
     * caller, so it ends when the flow completes or the scope is cleared.
     */
    private fun createAppointmentForPlanning(onNavigateToPickTimeOnField: (Boolean) -> Unit): Job {
        return createPlanningEngineAppointmentUseCase()
            .onEach { result ->
                when (result) {
                    is NetworkCallExecutor.Success -> {
                        _buttonLoading.value = false
                        // Stored before the callback runs, so the repository holds the appointment
                        // by the time navigation happens.
                        planningEngineRepository.createTemporaryAppointment(result.data)
                        onNavigateToPickTimeOnField(true)
                    }

                    is NetworkCallExecutor.Loading -> _buttonLoading.value = true

                    is NetworkCallExecutor.Error -> {
                        _buttonLoading.value = false
                        handleError(result.throwable) {
                            hideDialog()
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * transformLatest cancels the pending check when a new location state arrives, e.g. Success(A)
     * followed quickly by Success(B) drops A's result. The flag is read once per location
     * emission, so updateNavigationArgs alone does not re-run a check.
     */
    private fun StateFlow<LocationUiState>.flatMapToIsServiceAreaUiState(): Flow<AddressInsideServiceAreaUiState> {
        return transformLatest { locationState ->
            Timber.e("flatMapToIsServiceAreaUiState $locationState")
            val flow: Flow<AddressInsideServiceAreaUiState> = when (locationState) {
                is LocationUiState.Success -> {
                    if (isPlanningEngine()) {
                        getLocationInsideServiceAreaUseCase(locationState.location)
                            .mapToAddressInsideServiceAreaUiState()
                    } else {
                        getLocationIsInsideServiceAreaForOldEngine.invokeWithFlow(locationState.location.latLng)
                            .mapToAddressInsideServiceAreaUiState()
                    }
                }
                is LocationUiState.Loading -> toFlow(AddressInsideServiceAreaUiState.Loading)
                is LocationUiState.Error -> toFlow(AddressInsideServiceAreaUiState.Error)
            }
            emitAll(flow)
        }
    }

    /**
     * Its initialiser must run before addressInsideServiceAreaUiState, which reads it, so this
     * order has to stay. WhileSubscribed(5_000) keeps the upstream alive for five seconds after
     * the last collector leaves, so a brief configuration change does not restart the lookup.
     */
    val locationUiState: StateFlow<LocationUiState> = getUser.getUserWithFlow()
        .mapToLocationUiState()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), LocationUiState.Loading)

    val addressInsideServiceAreaUiState: StateFlow<AddressInsideServiceAreaUiState> = locationUiState
        .flatMapToIsServiceAreaUiState()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), AddressInsideServiceAreaUiState.Loading)

    init {
        when (featureToggle.allowNewPickStoreScreen()) {
            // Runs at construction; the emit waits until the UI collects planningEngineNavEvent.
            true -> viewModelScope.launch(Dispatchers.Main) {
                // first suspends until subscriptionCount exceeds zero, so the single event goes to
                // the first collector.
                _planningEngineNavEvent.subscriptionCount.first { it > 0 }
                _planningEngineNavEvent.emit(true)
            }
            false -> Unit
        }
    }

    /**
     * Writes the key navArgs observes, so isPlanningEngine sees the new value on its next read,
     * and the value is kept in the saved state.
     */
    fun updateNavigationArgs(value: Boolean) {
        savedStateHandle["isPlaningEngine"] = value
    }

    /**
     * Each Success restarts the address lookup with street, house number, zip code, city and
     * country; transformLatest cancels any lookup still running for an older user value.
     */
    private fun Flow<NetworkCallExecutor<User>>.mapToLocationUiState(): Flow<LocationUiState> =
        transformLatest {
            Timber.e("mapToLocationUiState $it")
            val flow: Flow<LocationUiState> = when (it) {
                is NetworkCallExecutor.Loading -> {
                    toFlow(LocationUiState.Loading)
                }
                is NetworkCallExecutor.Error -> toFlow(LocationUiState.Error)
                is NetworkCallExecutor.Success -> {
                    getUserHomeLocationUseCase.getWithFlow(it.data.street, it.data.houseNumber, it.data.zipCode, it.data.city, it.data.country)
                        .mapToLocationUiState(it.data.fullName)
                }
            }
            emitAll(flow)
        }

    // The resolved home location carries the user's full name as its first field
    private fun Flow<NetworkCallExecutor<Location>>.mapToLocationUiState(userFullName: String): Flow<LocationUiState> =
        map {
            Timber.e("mapToLocationUiState $it")
            when (it) {
                is NetworkCallExecutor.Loading -> LocationUiState.Loading

                is NetworkCallExecutor.Error -> LocationUiState.Error

                is NetworkCallExecutor.Success -> LocationUiState.Success(it.data.copy(userFullName))
            }
        }

    /**
     * Loading and Error map one to one; Success carries the use case's boolean unchanged.
     */
    private fun Flow<NetworkCallExecutor<Boolean>>.mapToAddressInsideServiceAreaUiState(): Flow<AddressInsideServiceAreaUiState> =
        map {
            Timber.e("mapToAddressInsideServiceAreaUiState $it")
            when (it) {
                is NetworkCallExecutor.Loading -> AddressInsideServiceAreaUiState.Loading

                is NetworkCallExecutor.Error -> AddressInsideServiceAreaUiState.Error

                is NetworkCallExecutor.Success -> AddressInsideServiceAreaUiState.Success(it.data)
            }
        }

    /**
     * Wraps one state in a one-element flow so every branch of the when blocks above yields a Flow
     * for emitAll.
     */
    private fun toFlow(locationUiState: LocationUiState): Flow<LocationUiState> {
        return kotlinx.coroutines.flow.flowOf(locationUiState)
    }

    private fun toFlow(addressInsideServiceAreaUiState: AddressInsideServiceAreaUiState): Flow<AddressInsideServiceAreaUiState> {
        return kotlinx.coroutines.flow.flowOf(addressInsideServiceAreaUiState)
    }

    /**
     * Only an explicit true counts; null (never set) and false both select the old-engine path.
     */
    fun isPlanningEngine() = navArgs.value == true
}
