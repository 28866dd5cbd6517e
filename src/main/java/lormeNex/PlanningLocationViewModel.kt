/*
 * Turns the signed-in user's stream into a resolved home location, then into a service-area check
 * for that location, and exposes both as StateFlows. Each stage uses flatMapLatest, so a newer
 * user or location cancels the lookup still running for the previous one. The two action methods
 * read the latest value of both flows and act only when the location resolved and lies inside the
 * service area. Request progress and the saved flag are Compose state read by the UI.
 */
package lormeNex

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.config.RequestResult
import app.log.Logger
import lormeNex.LocationState.LocationError
import lormeNex.LocationState.LocationLoading
import lormeNex.LocationState.LocationSuccess
import lormeNex.ServiceAreaState.ServiceAreaError
import lormeNex.ServiceAreaState.ServiceAreaLoading
import lormeNex.ServiceAreaState.ServiceAreaSuccess
import com.norbeto.data.api.responses.planning_engine.GetAppointmentInBusinessAreaResponseDTO
import com.norbeto.data.models.Location
import com.norbeto.data.models.User
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.planning_engine.CreatePlanningEngineAppointmentUseCase
import com.norbeto.data.usecases.planning_engine.GetLocationInsideServiceAreaUseCase
import com.norbeto.data.usecases.planning_engine.GetUserHomeLocationUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.*
import viewmodel.BaseViewModel

class PlanningLocationViewModel(
    private val getUserHomeLocationUseCase: GetUserHomeLocationUseCase,
    private val getLocationInsideServiceAreaUseCase: GetLocationInsideServiceAreaUseCase,
    private val createPlanningEngineAppointmentUseCase: CreatePlanningEngineAppointmentUseCase,
    private val planningSwapRepository: PlanningSwapRepository,
    private val planningEngineRepository: PlanningEngineRepository,
    getUser: GetUser
) : BaseViewModel(getUser) {
    /** The screen's back clears the dialog state before it leaves. */
    public override fun resetState() = super.resetState()


    /**
     * Starts as LocationLoading. The upstream runs while collected and stops five seconds after
     * the last collector leaves, while value keeps the last state for the action methods to read.
     */
    val locationState: StateFlow<LocationState> = getUser.getUserWithFlow()
        .mapToLocationUiState()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), LocationLoading)

    /**
     * Derived from locationState, so every location change starts a fresh check. Before any
     * result, and while the location is loading or failed, isInServiceArea() is false.
     */
    val serviceAreaState = locationState
        .flatMapToIsServiceAreaUiState()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ServiceAreaLoading)

    /**
     * Set only by saveTemporaryLocation; as Compose state, reading it in composition recomposes
     * when it changes.
     */
    private val _temporaryLocationSaved = mutableStateOf(false)
    val temporaryLocationSaved get() = _temporaryLocationSaved.value
    /**
     * True from the appointment request's Loading result until its Success or Error.
     */
    private val _loading = mutableStateOf(false)
    val loading get() = _loading.value

    /**
     * A Loading or Error user maps straight to the matching location state. A Success starts a
     * home-location lookup from the user's address fields and replaces any lookup still running
     * for an earlier user.
     */
    private fun Flow<RequestResult<User>>.mapToLocationUiState() = flatMapLatest { result ->
        Logger.logDebug("mapToLocationUiState $result")
        when (result) {
            is RequestResult.Loading -> flowOf(LocationLoading)
            is RequestResult.Error -> flowOf(LocationError)
            is RequestResult.Success -> applyUserDetails(
                getUserHomeLocationUseCase(
                    result.data.street,
                    result.data.houseNumber,
                    result.data.zipCode,
                    result.data.city,
                    result.data.country
                ), result.data
            )
        }
    }

    private fun applyUserDetails(
        addressRequestResult: Flow<RequestResult<Location>>,
        user: User
    ): Flow<LocationState> =
        addressRequestResult.map { userAddress ->
            Logger.logDebug("mapToLocationUiState $userAddress")
            when (userAddress) {
                is RequestResult.Error -> LocationError
                is RequestResult.Loading -> LocationLoading
                is RequestResult.Success -> {
                    // Fall back to the user's own house number when the resolved address has none
                    val houseNumber =
                        if (user.houseNumber.isNotEmpty() && userAddress.data.houseNumber.isEmpty()) user.houseNumber else userAddress.data.houseNumber
                    // The resolved address is copied with the user's full name set as its name,
                    // replacing whatever name the lookup returned.
                    LocationSuccess(
                        userAddress.data.copy(
                            name = user.fullName,
                            houseNumber = houseNumber
                        )
                    )
                }
            }
        }

    /**
     * Only a successful location triggers the service-area request; loading and error pass through
     * as the matching service-area state.
     */
    private fun Flow<LocationState>.flatMapToIsServiceAreaUiState() =
        flatMapLatest { locationState ->
            Logger.logDebug("flatMapToIsServiceAreaUiState $locationState")
            when (locationState) {
                is LocationError -> flowOf(ServiceAreaError)
                is LocationLoading -> flowOf(ServiceAreaLoading)
                is LocationSuccess -> getLocationInsideServiceAreaUseCase(locationState.location)
                    .mapToAddressInsideServiceAreaUiState()
            }
        }

    /**
     * isValid becomes insideServiceArea and the reason passes through unchanged, so it must match
     * the strings tested in ServiceAreaState.
     */
    private fun Flow<RequestResult<GetAppointmentInBusinessAreaResponseDTO>>.mapToAddressInsideServiceAreaUiState() =
        map { result ->
            Logger.logDebug("mapToAddressInsideServiceAreaUiState $result")
            when (result) {
                is RequestResult.Loading -> ServiceAreaLoading
                is RequestResult.Success -> ServiceAreaSuccess(
                    result.data.isValid,
                    result.data.coordinatesInvalidReason
                )

                is RequestResult.Error -> ServiceAreaError
            }
        }


    /**
     * Each call launches a separate collection in viewModelScope and returns its Job.
     */
    private fun createTemporaryAppointment(location: Location, onSuccess: () -> Unit): Job =
        createPlanningEngineAppointmentUseCase().onEach { result ->
            when (result) {
                is RequestResult.Loading -> {
                    _loading.value = true
                }

                is RequestResult.Success -> {
                    _loading.value = false
                    // The appointment is stored with the location and the returned data before
                    // onSuccess runs, so navigation follows the store call.
                    planningEngineRepository.createTemporaryAppointmentBrisaRex(
                        location,
                        result.data
                    )

                    onSuccess()
                }

                is RequestResult.Error -> {
                    // Loading is cleared before the error is handled, so the UI leaves its busy
                    // state either way.
                    _loading.value = false
                    handleError(result.throwable) { resetState() }
                }
            }
        }.launchIn(viewModelScope)

    fun onContinueClicked(onNavigateToPickTimeOnField: () -> Unit) {
        // Does nothing, with no feedback, unless the latest service-area state is a success inside
        // the area with no invalid reason and the latest location resolved.
        if (!serviceAreaState.value.isInServiceArea()) return
        val location = (locationState.value as? LocationSuccess)?.location ?: return
        createTemporaryAppointment(location, onNavigateToPickTimeOnField)
    }

    /**
     * Guarded like onContinueClicked. The flag takes showLocationSnackbar, so passing false stores
     * the location and clears an earlier true.
     */
    fun saveTemporaryLocation(showLocationSnackbar: Boolean = true) {
        if (serviceAreaState.value.isInServiceArea()) {
            (locationState.value as? LocationSuccess)?.location?.let { location ->
                planningSwapRepository.addTempLocation(location)
                _temporaryLocationSaved.value = showLocationSnackbar
            }
        }
    }
}
