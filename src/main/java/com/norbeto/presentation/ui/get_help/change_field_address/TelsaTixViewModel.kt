/*
 * Runs a manual address form. Four text fields feed a form state, which is combined with the
 * signed-in user's country to produce a validation state. On continue, the entered address is
 * geocoded into a temporary location. On confirm, that location is checked against the service
 * area by one of two use cases, chosen by a navigation argument. An in-area location goes to
 * planningSwapRepository, and in planning-engine mode an appointment is created before navigating
 * to the time picker. Loading, error and in-area flags all live in one change-address state.
 */
package com.norbeto.presentation.ui.get_help.change_field_address

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norbeto.R
import com.norbeto.data.models.Location
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.GetLocationFromAddress
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.LocationIsInsideServiceArea
import com.norbeto.data.usecases.planning_engine.CreatePlanningEngineAppointmentUseCase
import com.norbeto.data.usecases.planning_engine.GetLocationInsideServiceAreaUseCase
import com.norbeto.presentation.navigation.nested_nav.ChooseAddressForFieldNavigationArgs
import com.norbeto.presentation.ui.base.BaseViewModel
import com.norbeto.presentation.ui.get_help.choose_field_address.AddressInsideServiceAreaUiState
import com.norbeto.presentation.ui.support.Country
import com.norbeto.utils.NetworkCallExecutor
import com.norbeto.utils.ValidationUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import timber.log.Timber

@HiltViewModel
class TelsaTixViewModel @Inject constructor(
    private val getLocationFromAddress: GetLocationFromAddress,
    private val planningSwapRepository: PlanningSwapRepository,
    private val getLocationInsideServiceAreaUseCase: GetLocationInsideServiceAreaUseCase,
    private val getLocationIsInsideServiceAreaForOldEngine: LocationIsInsideServiceArea,
    private val createPlanningEngineAppointmentUseCase: CreatePlanningEngineAppointmentUseCase,
    private val planningEngineRepository: PlanningEngineRepository,
    savedStateHandle: SavedStateHandle,
    getUser: GetUser,
) : BaseViewModel(
    getUser = getUser,
) {
    /**
     * Read once from saved state. isPlaningEngine selects the service-area check and decides
     * whether an appointment is created before navigating.
     */
    private val navArgs = ChooseAddressForFieldNavigationArgs.getArguments(savedStateHandle)

    private val _formState = MutableStateFlow(FormUiState())
    val formState = _formState.asStateFlow()

    private val _changeAddressUiState = MutableStateFlow(ChangeAddressUiState())
    val changeAddressUiState = _changeAddressUiState.asStateFlow()

    /**
     * Only Success data passes through. Loading and Error become null and are filtered out, so
     * inputValidation emits nothing computed until a user has loaded.
     */
    private val userFlow = getUser.getUserWithFlow()
        .map { executor ->
            when (executor) {
                is NetworkCallExecutor.Success -> executor.data
                else -> null
            }
        }.filterNotNull()

    /**
     * Recomputed on every form or user change. Example: street "Main", house "3", zip "" gives
     * InputsEmpty. With all three filled and a zip rejected for the user's country, it gives
     * InvalidZipCode.
     */
    val inputValidation = combine(userFlow, formState) { user, state ->
        val isFormComplete = isFormComplete(
            state.streetName,
            state.houseNumber,
            state.zipCode
        )
        // The addition field is not required. The zip code is validated only after street, house
        // number and zip code are all non-blank.
        if (!isFormComplete) ChangeAddressErrorValidationUiState.InputsEmpty
        else {
            if (!validateZipCode(user.country)) ChangeAddressErrorValidationUiState.InvalidZipCode
            else ChangeAddressErrorValidationUiState.None
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000L),
        initialValue = ChangeAddressErrorValidationUiState.InputsEmpty,
    )

    /**
     * Exposed to the UI so that each field's edits reach the matching private update method.
     */
    val formChangeListenersImpl = object : FormChangeListeners {
        override fun streetName(value: String) { onStreetNameChanged(value) }
        override fun houseNumber(value: String) { onHouseNumberChanged(value) }
        override fun addition(value: String) { onAdditionChanged(value) }
        override fun zipCode(value: String) { onZipcodeChanged(value) }
    }

    /**
     * Only InvalidZipCode stops here; InputsEmpty does not. The value is the last result held by
     * stateIn, which starts as InputsEmpty.
     */
    fun onContinueClick(cb: () -> Unit) {
        if (inputValidation.value is ChangeAddressErrorValidationUiState.InvalidZipCode) {
            Timber.e("Invalid postal code error")
            _changeAddressUiState.update {
                it.copy(
                    errorState = InputError(
                        isVisible = true,
                        errorResId = R.string.update_address_invalid_zipcode
                    )
                )
            }
            return
        }
        // The callback runs only after the address is geocoded successfully.
        fetchLocation(cb)
    }

    fun onConfirmAddressClick(
        onNavigateToPickTimeOnField: (isPlaningEngine: Boolean) -> Unit,
        handleCloseBottomSheet: () -> Unit
    ) {
        // This is set only by a successful fetchLocation, so it stays null if continue never
        // succeeded.
        val tempLocation = changeAddressUiState.value.tempLocation
        if (tempLocation != null) {
            handleOnConfirmAddress(
                tempLocation,
                handleCloseBottomSheet = { handleCloseBottomSheet() },
                onNavigateToPickTimeOnField = {
                    onNavigateToPickTimeOnField(navArgs.isPlaningEngine)
                }
            )
        } else {
            Timber.e("Temp location should not be null")
        }
    }

    /**
     * Each call launches a new collection in viewModelScope. The success branch runs once per
     * emission that reports the address as inside the area.
     */
    private fun handleOnConfirmAddress(
        location: Location,
        handleCloseBottomSheet: () -> Unit,
        onNavigateToPickTimeOnField: () -> Unit
    ) = checkAddressInsideServiceArea(
        location,
        handleCloseBottomSheet = { handleCloseBottomSheet() }
    ).handleSuccess {
        // The location is stored before branching, so both engine modes have it recorded.
        planningSwapRepository.addTempLocation(location)
        if (navArgs.isPlaningEngine) {
            createAppointmentForPlanning(onNavigateToPickTimeOnField)
        } else {
            onNavigateToPickTimeOnField()
        }
    }.launchIn(viewModelScope)

    /**
     * Loading, error and out-of-area emissions pass through without calling cb.
     */
    private fun Flow<AddressInsideServiceAreaUiState>.handleSuccess(cb: () -> Unit) =
        this.onEach {
            if (it.isAddressInsideServiceArea) {
                cb()
            }
        }

    /**
     * Both engine paths go through handleUi, so loading, error and in-area state are updated the
     * same way whichever use case runs.
     */
    private fun checkAddressInsideServiceArea(
        location: Location,
        handleCloseBottomSheet: () -> Unit
    ) =
        if (navArgs.isPlaningEngine) {
            getLocationInsideServiceAreaUseCase(location).handleUi(
                handleCloseBottomSheet = { handleCloseBottomSheet() }
            )
        } else {
            // The older check receives only the coordinates, not the full Location.
            getLocationIsInsideServiceAreaForOldEngine.invokeWithFlow(location.latLng).handleUi(
                handleCloseBottomSheet = { handleCloseBottomSheet() }
            )
        }

    /**
     * A Loading emission turns the spinner on. Success turns it off, stores the returned data and
     * then navigates. Error turns it off and hands the throwable to handleError, with hideDialog
     * as the dismiss action.
     */
    private fun createAppointmentForPlanning(
        onNavigateToPickTimeOnField: () -> Unit,
    ) = createPlanningEngineAppointmentUseCase()
        .onEach { executor ->
            when (executor) {
                is NetworkCallExecutor.Loading -> {
                    _changeAddressUiState.update {
                        it.copy(isLoading = true)
                    }
                }

                is NetworkCallExecutor.Success -> {
                    _changeAddressUiState.update {
                        it.copy(isLoading = false)
                    }
                    // The appointment is stored before the navigation callback runs.
                    planningEngineRepository.createTemporaryAppointment(executor.data)
                    onNavigateToPickTimeOnField()
                }

                is NetworkCallExecutor.Error -> {
                    _changeAddressUiState.update {
                        it.copy(isLoading = false)
                    }
                    handleError(executor.throwable) {
                        hideDialog()
                    }
                }
            }
        }.launchIn(viewModelScope)

    /**
     * Form values are read once here, so edits made while the request runs do not change it.
     */
    private fun fetchLocation(cb: () -> Unit) {
        val state = formState.value

        getLocationFromAddress.invokeWithFlow(
            streetName = state.streetName,
            houseNumber = state.houseNumber,
            zipCode = state.zipCode,
        )
            .onStart {
                // Loading is set before the first emission, which is why the Loading branch below
                // does nothing.
                _changeAddressUiState.update {
                    it.copy(isLoading = true)
                }
            }
            .onEach { executor ->
                when (executor) {
                    is NetworkCallExecutor.Loading -> {}
                    is NetworkCallExecutor.Success -> {
                        // The addition is not sent to the geocoder. It is copied from the snapshot
                        // onto the returned location.
                        _changeAddressUiState.update {
                            it.copy(
                                tempLocation = executor.data.copy(addition = state.addition),
                                isLoading = false
                            )
                        }
                        // The callback runs after tempLocation is set, so a confirm triggered by
                        // it finds a non-null location.
                        cb()
                    }

                    is NetworkCallExecutor.Error -> {
                        // tempLocation is left as it was, so a location from an earlier successful
                        // lookup is still there after this error.
                        _changeAddressUiState.update {
                            it.copy(
                                errorState = InputError(
                                    isVisible = true,
                                    errorResId = R.string.manual_address_entry_address_not_found_message
                                ),
                                isLoading = false
                            )
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Hides the error modal and clears its message resource, whichever path set it.
     */
    fun handleCloseModal() {
        _changeAddressUiState.update {
            it.copy(
                errorState = InputError(
                    isVisible = false,
                    errorResId = null
                )
            )
        }
    }

    /**
     * Each edit launches a coroutine. update applies the copy atomically against the current form
     * state.
     */
    private fun onStreetNameChanged(streetName: String) = viewModelScope.launch {
        _formState.update { it.copy(streetName = streetName) }
    }

    private fun onHouseNumberChanged(houseNumber: String) = viewModelScope.launch {
        _formState.update { it.copy(houseNumber = houseNumber) }
    }

    private fun onAdditionChanged(addition: String) = viewModelScope.launch {
        _formState.update { it.copy(addition = addition) }
    }

    private fun onZipcodeChanged(zipCode: String) = viewModelScope.launch {
        _formState.update { it.copy(zipCode = zipCode) }
    }

    /**
     * An unrecognised country code yields null, which becomes false, so the form reports
     * InvalidZipCode.
     */
    private fun validateZipCode(country: String): Boolean =
        Country.fromCountryCode(country)?.let {
            ValidationUtils.zipCodeIsValid(
                country = it,
                zipCode = formState.value.zipCode
            )
        } ?: false

    /**
     * isBlank treats empty and whitespace-only text alike, so a zip of "  " counts as missing.
     */
    private fun isFormComplete(
        streetName: String,
        houseNumber: String,
        zipCode: String
    ) = listOf(
        streetName,
        houseNumber,
        zipCode
    ).all { !it.isBlank() }

    // Maps the service-area check result to UI state and mirrors it in the change-address state
    private fun Flow<NetworkCallExecutor<Boolean>>.handleUi(
        handleCloseBottomSheet: () -> Unit
    ) = map {
        // Each upstream emission is mapped to one AddressInsideServiceAreaUiState, and the shared
        // state is updated as a side effect.
        when (it) {
            is NetworkCallExecutor.Loading -> {
                _changeAddressUiState.update { s ->
                    s.copy(
                        isLoading = true
                    )
                }
                AddressInsideServiceAreaUiState.Loading
            }

            is NetworkCallExecutor.Success -> {
                // An out-of-area result closes the bottom sheet here. handleSuccess then skips
                // navigation for it.
                if (!it.data) {
                    handleCloseBottomSheet()
                }
                // isInsideServiceArea is written only on Success, so Loading and Error leave the
                // previous value in place.
                _changeAddressUiState.update { s ->
                    s.copy(
                        isLoading = false,
                        isInsideServiceArea = it.data
                    )
                }
                AddressInsideServiceAreaUiState.Success(it.data)
            }

            is NetworkCallExecutor.Error -> {
                // The generic error message is shown, and the spinner is cleared so the form can
                // be used again.
                _changeAddressUiState.update { ui ->
                    ui.copy(
                        errorState = InputError(
                            isVisible = true,
                            errorResId = R.string.full_screen_message_generic_error_subtitle
                        ),
                        isLoading = false
                    )
                }
                AddressInsideServiceAreaUiState.Error
            }
        }
    }
}
