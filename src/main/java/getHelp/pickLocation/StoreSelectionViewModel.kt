/*
 * Holds the state for picking where an appointment takes place: at a chosen store, or at the
 * user's geocoded home address if that address is inside a service area. Two chained flows turn
 * the user into a home location and then into a service-area verdict. A separate combined
 * stores-and-cities load writes into uiStateFlow, and storesJob is restarted whenever the service
 * city changes. Field actions read the cached values of locationFlow and serviceAreaFlow, so they
 * only act once the UI has collected those flows to a success state. Both appointment paths create
 * a planning-engine appointment, cache temporary data, and only then call the navigation callback.
 */
package getHelp.pickLocation

import app.config.RequestResult
import app.log.Logger
import app.navigation.nested.PickLocationNavigationArgs
import app.navigation2.ScreenEffect
import com.norbeto.common.feature_toggle.FeatureToggleRepository
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import lormeNex.LocationState
import lormeNex.ServiceAreaState
import com.norbeto.data.api.responses.BaseResponse
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.api.responses.planning_engine.GetAppointmentInBusinessAreaResponseDTO
import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.models.Location
import com.norbeto.data.models.ObbeRaServiceCitiesResponse
import com.norbeto.data.models.User
import com.norbeto.data.repositories.Step
import com.norbeto.data.repositories.StepHandler
import com.norbeto.data.repositories.StoreRepository
import com.norbeto.data.repositories.talnevan.ObbeRaRepository
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.planning_engine.CreatePlanningEngineAppointmentUseCase
import com.norbeto.data.usecases.planning_engine.GetLocationInsideServiceAreaUseCase
import com.norbeto.data.usecases.planning_engine.GetUserHomeLocationUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mivenia.MiveNiaViewState
import viewmodel.BaseViewModel

class StoreSelectionViewModel(
    private val storeRepository: StoreRepository,
    private val createPlanningEngineAppointmentUseCase: CreatePlanningEngineAppointmentUseCase,
    private val planningEngineRepository: PlanningEngineRepository,
    private val planningSwapRepository: PlanningSwapRepository,
    private val featureToggle: FeatureToggleRepository,
    private val stepHandler: StepHandler,
    private val getUserHomeLocationUseCase: GetUserHomeLocationUseCase,
    private val getLocationInsideServiceAreaUseCase: GetLocationInsideServiceAreaUseCase,
    private val obbeRaRepository: ObbeRaRepository,
    savedStateHandle: SavedStateHandle,
    private val getUser: GetUser,
    getSelectedSubscription: GetSelectedSubscription,
) : BaseViewModel(getUser) {
    /**
     * The isStoreOnly flag from these navigation args makes both location pipelines return error
     * states at once, which disables the field path.
     */
    private val savedState: PickLocationNavigationArgs =
        PickLocationNavigationArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * This is the single writable source for swapStoreState, and only this class mutates it.
     */
    private val uiStateFlow = MutableStateFlow(MiveNiaViewState())
    val swapStoreState: StateFlow<MiveNiaViewState> = uiStateFlow.asStateFlow()
    /**
     * These are Compose states kept outside swapStoreState and exposed only through the getter functions
     * below.
     */
    private val isTimeSaving = mutableStateOf(false)
    private val isStoreLoading = mutableStateOf(false)

    /**
     * With no replay, an effect emitted while nothing collects navigationEvents is lost rather
     * than delivered to a later collector.
     */
    private val navigationEventChannel = MutableSharedFlow<ScreenEffect>()
    val navigationEvents: SharedFlow<ScreenEffect> = navigationEventChannel

    /**
     * WhileSubscribed(5000) keeps the user-to-location upstream running for five seconds after the
     * last collector leaves, so a brief resubscription does not restart the lookup; otherwise
     * value stays at its last state.
     */
    val locationFlow = mapStoreLocationFlow(getUser.getUserWithFlow())
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = LocationState.LocationLoading,
        )

    /**
     * Collecting this also subscribes to locationFlow, because it is derived from it.
     */
    val serviceAreaFlow = mapServiceAreaFlow(locationFlow)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = ServiceAreaState.ServiceAreaLoading,
        )

    /**
     * This is read once at construction, so later subscription changes are not reflected here.
     */
    private val selectedSubscription: Subscription? = getSelectedSubscription.getSelectedCachedSubscription()

    /**
     * This is kept so each reload cancels the previous stores-and-cities collection instead of
     * letting two write into uiStateFlow.
     */
    private var storesJob: Job? = null

    init {
        // Stores load here only when no temporary service city is cached; otherwise the list stays
        // empty until refreshServiceCity triggers a load. This block must stay below
        // selectedSubscription, because initializers run in textual order.
        if (storeRepository.getTemporaryAvailableServiceCity()?.id == null) {
            uiStateFlow.update { it.copy(businessUnitName = selectedSubscription?.businessUnitName) }
            val businessUnitId = selectedSubscription?.businessUnitId ?: ""
            loadStoresAndCities(businessUnitId)
        }
    }

    private fun loadStoresAndCities(businessUnitId: String) {
        // The country code selects which service cities are fetched, and a null code becomes an
        // empty string.
        val countryCode = getUser.getUserCountryCode().orEmpty()

        storesJob?.cancel()
        // combine waits until both sources have emitted once, then re-evaluates on every later
        // emission of either.
        storesJob = combine(
            storeRepository.getStoresByBusinessIdWithFlow(businessUnitId),
            obbeRaRepository.getAvailableServiceCities(countryCode)
        ) { storeResponse, citiesResponse ->
            // Loading wins over errors, errors win over success
            val isLoading = storeResponse is RequestResult.Loading || citiesResponse is RequestResult.Loading
            val hasError = storeResponse is RequestResult.Error || citiesResponse is RequestResult.Error
            // Because Loading and Error are tested first, reaching this branch means both results
            // are Success. For example, stores Success with cities Loading keeps loading true, and
            // stores Error with cities Success takes the error branch.
            val isSuccess = storeResponse is RequestResult.Success || citiesResponse is RequestResult.Success

            when {
                isLoading -> uiStateFlow.update { it.copy(loading = true) }
                hasError -> uiStateFlow.update {
                    it.copy(
                        loading = false,
                        showFieldAppointment = false,
                        showGarviNoOption = false
                    )
                }

                isSuccess -> {
                    // Any mismatch in the response shape yields an empty list instead of throwing.
                    val storeList =
                        ((storeResponse as? RequestResult.Success)?.data as? BaseResponse<*>)?.result as? List<Store>
                            ?: emptyList()
                    val regionCodes =
                        ((citiesResponse as? RequestResult.Success)?.data as? ObbeRaServiceCitiesResponse)?.cities?.map { it.regionCode }
                            ?.toSet() ?: emptySet()
                    // This counts distinct region codes: cities in regions A, A and B give {A, B},
                    // size 2, so it is true, while cities all in region A give false.
                    val showGarviNoOption = regionCodes.size > 1

                    uiStateFlow.update {
                        it.copy(
                            loading = false,
                            storeList = storeList,
                            showFieldAppointment = !featureToggle.isFieldAppointmentDisabled(),
                            showGarviNoOption = showGarviNoOption
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The location path tracks progress in isStoreLoading, while the store path uses
     * chooseAddressLoading in swapStoreState.
     */
    private fun createAppointmentFromLocation(location: Location, navigateToPickTimeOnField: () -> Unit): Job {
        // Unlike the store path, loading is reported through isStoreLoading. The returned Job is
        // ignored by onPickTimeOnField.
        return createPlanningEngineAppointmentUseCase().onEach { result ->
            when (result) {
                is RequestResult.Loading -> isStoreLoading.value = true

                is RequestResult.Success -> {
                    isStoreLoading.value = false
                    val appointmentId = result.data
                    // The location and the new appointment id are cached before the callback runs,
                    // so they are in place when navigation happens.
                    planningEngineRepository.createTemporaryAppointmentBrisaRex(location, appointmentId)
                    navigateToPickTimeOnField.invoke()
                }

                is RequestResult.Error -> {
                    isStoreLoading.value = false
                    handleError(result.throwable) { resetState() }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun createAppointmentFromStore(navigateToPickTimeOnStore: () -> Unit): Job {
        // Only the appointment id is cached here, because onPickTimeOnStore caches the selected
        // store separately.
        return createPlanningEngineAppointmentUseCase().onEach { result ->
            when (result) {
                is RequestResult.Loading -> setLoading(true)
                is RequestResult.Success -> {
                    setLoading(false)
                    planningEngineRepository.createTemporaryAppointment(result.data)
                    navigateToPickTimeOnStore.invoke()
                }

                is RequestResult.Error -> {
                    setLoading(false)
                    handleError(result.throwable) { resetState() }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Both step getters ask stepHandler about the SWAP_STORE step.
     */
    fun getCurrentStep(): Int {
        return stepHandler.getCurrentStep(Step.SWAP_STORE)
    }

    fun getTotalSteps(): Int {
        return stepHandler.getTotalSteps(Step.SWAP_STORE)
    }

    /**
     * These read Compose state, so a composable calling them recomposes when the value changes.
     */
    fun isTimeSaving(): Boolean {
        return isTimeSaving.value
    }

    fun isStoreLoading(): Boolean {
        return isStoreLoading.value
    }

    fun onPickTimeOnField(onNavigateToPickTimeOnField: () -> Unit) {
        // If the area check or the location lookup has not succeeded, or nothing has collected
        // them yet, this does nothing and the callback is never called.
        if (serviceAreaFlow.value.isInServiceArea()) {
            val location = locationFlow.value as? LocationState.LocationSuccess
            location?.let {
                createAppointmentFromLocation(
                    location = it.location,
                    navigateToPickTimeOnField = onNavigateToPickTimeOnField
                )
            }
        }
    }

    fun onPickTimeOnStore(navigateToPickTimeOnStore: () -> Unit) {
        // Caching the store and creating the appointment are started independently; the
        // appointment does not wait for the cache write.
        if (swapStoreState.value.selectedStore != null) {
            viewModelScope.launch {
                storeRepository.addTemporarySelectedStoreToCache(swapStoreState.value.selectedStore)
            }
            createAppointmentFromStore(navigateToPickTimeOnStore)
        }
    }

    fun selectStore(store: Store?) {
        uiStateFlow.update { it.copy(selectedStore = store) }
    }

    fun emitGoogleMapsDirectionEvent(latitude: Double?, longitude: Double?) {
        viewModelScope.launch {
            // Null coordinates are passed through unchanged in the effect.
            navigationEventChannel.emit(
                ScreenEffect.ToOpenGoogleMapsApp(
                    lat = latitude,
                    lon = longitude
                )
            )
        }
    }

    /**
     * The location is saved only when it resolved and the area check passes; only then is
     * isTimeSaving set, to true unless the caller passes false.
     */
    fun saveTempLocation(timeSaving: Boolean = true) {
        val locationState = locationFlow.value as? LocationState.LocationSuccess
        if (serviceAreaFlow.value.isInServiceArea() && locationState != null) {
            planningSwapRepository.addTempLocation(locationState.location)
            isTimeSaving.value = timeSaving
        }
    }

    fun refreshServiceCity() {
        val temporaryServiceCity = storeRepository.getTemporaryAvailableServiceCity()
        val newCityIdFromStore = temporaryServiceCity?.id

        // Reloads only for a non-null city id that swapStoreState does not already report as matching, so
        // repeated calls with the same city do nothing.
        if (!swapStoreState.value.isTempServiceCity(newCityIdFromStore) && newCityIdFromStore != null) {
            // The selected store is cleared because it belongs to the previous city's list, and
            // the header switches to the city's region name.
            uiStateFlow.update {
                it.copy(
                    selectedStore = null,
                    businessUnitName = temporaryServiceCity?.regionName,
                    tempServiceCityId = newCityIdFromStore
                )
            }
            // The city id is passed as the business unit id for the store lookup.
            loadStoresAndCities(newCityIdFromStore)
        }
    }

    private fun wrapStoreFlow(
        storeFlow: Flow<RequestResult<GetAppointmentInBusinessAreaResponseDTO>>,
    ): Flow<ServiceAreaState> {
        // The domain result's isValid becomes insideServiceArea, and the invalid reason is passed
        // through for display decisions.
        return storeFlow.map { storeFlowResult ->
            Logger.logDebug("mapToAddressInsideServiceAreaUiState $storeFlowResult")
            when (storeFlowResult) {
                is RequestResult.Loading -> ServiceAreaState.ServiceAreaLoading
                is RequestResult.Error -> ServiceAreaState.ServiceAreaError
                is RequestResult.Success -> {
                    ServiceAreaState.ServiceAreaSuccess(
                        insideServiceArea = storeFlowResult.data.isValid,
                        coordinatesInvalidReason = storeFlowResult.data.coordinatesInvalidReason,
                    )
                }
            }
        }
    }

    private fun wrapUserLocationFlow(
        locationFlow: Flow<RequestResult<Location>>,
        user: User,
    ): Flow<LocationState> {
        return locationFlow.map { locationFlowResult ->
            Logger.logDebug("mapToLocationUiState $locationFlowResult")
            when (locationFlowResult) {
                is RequestResult.Loading -> LocationState.LocationLoading
                is RequestResult.Error -> LocationState.LocationError
                is RequestResult.Success -> {
                    // The user's house number is used only when geocoding returned none: user "12"
                    // with geocoded "" gives "12", while geocoded "14" gives "14".
                    val houseNumber = if (user.houseNumber.isNotEmpty() &&
                        locationFlowResult.data.houseNumber.isEmpty()
                    ) {
                        user.houseNumber
                    } else {
                        locationFlowResult.data.houseNumber
                    }
                    // The resolved location always carries the user's full name instead of
                    // whatever the lookup returned.
                    val location =
                        locationFlowResult.data.copy(
                            name = user.fullName,
                            houseNumber = houseNumber
                        )
                    LocationState.LocationSuccess(
                        location = location
                    )
                }
            }
        }
    }

    private fun toLocationFlow(locationState: LocationState): Flow<LocationState> {
        // These single-value flows let the flatMapLatest branches return a fixed state with the
        // same type as a live lookup.
        return flowOf(locationState)
    }

    private fun toServiceAreaFlow(serviceAreaState: ServiceAreaState): Flow<ServiceAreaState> {
        return flowOf(serviceAreaState)
    }

    private fun mapStoreLocationFlow(userFlow: Flow<RequestResult<User>>): Flow<LocationState> {
        // flatMapLatest cancels an in-flight home-address lookup whenever the user flow emits
        // again.
        return userFlow.flatMapLatest { userFlowResult ->
            val locationState = if (!savedState.isStoreOnly) {
                Logger.logDebug("mapToLocationUiState $userFlowResult")
                when (userFlowResult) {
                    is RequestResult.Loading -> toLocationFlow(LocationState.LocationLoading)
                    is RequestResult.Error -> toLocationFlow(LocationState.LocationError)
                    is RequestResult.Success -> {
                        val user = userFlowResult.data
                        val locationFlow = getUserHomeLocationUseCase(
                            street = user.street,
                            houseNumber = user.houseNumber,
                            zipCode = user.zipCode,
                            city = user.city,
                            country = user.country,
                        )
                        wrapUserLocationFlow(locationFlow, userFlowResult.data)
                    }
                }
            } else {
                toLocationFlow(LocationState.LocationError)
            }
            locationState
        }
    }

    private fun mapServiceAreaFlow(locationFlow: StateFlow<LocationState>): Flow<ServiceAreaState> {
        // Each new location state cancels the previous service-area check, so a stale verdict
        // cannot overwrite a newer one.
        return locationFlow.flatMapLatest { locationFlowResult ->
            val serviceAreaState = if (!savedState.isStoreOnly) {
                Logger.logDebug("flatMapToIsServiceAreaUiState $locationFlowResult")
                when (locationFlowResult) {
                    is LocationState.LocationError -> toServiceAreaFlow(ServiceAreaState.ServiceAreaError)
                    is LocationState.LocationLoading -> toServiceAreaFlow(ServiceAreaState.ServiceAreaLoading)
                    is LocationState.LocationSuccess -> wrapStoreFlow(
                        getLocationInsideServiceAreaUseCase(
                            location = locationFlowResult.location,
                        )
                    )
                }
            } else {
                toServiceAreaFlow(ServiceAreaState.ServiceAreaError)
            }
            serviceAreaState
        }
    }

    /**
     * Only the store path uses this, through chooseAddressLoading; called without an argument, it
     * clears the flag.
     */
    private fun setLoading(value: Boolean = false) {
        uiStateFlow.update { it.copy(chooseAddressLoading = value) }
    }
}
