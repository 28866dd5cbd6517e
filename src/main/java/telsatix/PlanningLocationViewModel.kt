/*
 * Keeps an address form and the screen state for choosing a planning location, each in its own
 * MutableStateFlow that is exposed read-only. Text-listener callbacks write single fields into the
 * form, and the validation flow combines the form with the current user to decide whether Next may
 * proceed. onNextClicked geocodes the typed address and stores it as chosenLocation.
 * onPickTimeOnFieldClicked then checks that location against the service area. When it is inside,
 * the temp location is saved, a temporary appointment is created and recorded, and navigation
 * follows, so the two clicks must happen in that order.
 */
package telsatix

import androidx.lifecycle.viewModelScope
import lormeNex.ServiceAreaState
import com.norbeto.R
import com.norbeto.data.api.responses.planning_engine.GetAppointmentInBusinessAreaResponseDTO
import com.norbeto.data.models.Location
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.GetLocationFromAddress
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.planning_engine.CreatePlanningEngineAppointmentUseCase
import com.norbeto.data.usecases.planning_engine.GetLocationInsideServiceAreaUseCase
import app.config.ZipCodeValidator
import app.config.RequestResult
import forms.FormTextListener
import presentation.forms.FormUiState
import presentation.forms.InputError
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
import kotlinx.coroutines.launch
import app.log.Logger
import app.support.Country
import app.support.carrierFrom
import viewmodel.BaseViewModel

class PlanningLocationViewModel(
    private val getLocationFromAddress: GetLocationFromAddress,
    private val planningSwapRepository: PlanningSwapRepository,
    private val getLocationInsideServiceAreaUseCase: GetLocationInsideServiceAreaUseCase,
    private val createPlanningEngineAppointmentUseCase: CreatePlanningEngineAppointmentUseCase,
    private val planningEngineRepository: PlanningEngineRepository,
    getUser: GetUser,
) : BaseViewModel(getUser) {

    /**
     * Each text-listener callback replaces one field here through copy, and each replacement makes
     * the validation combine run again.
     */
    private val formState = MutableStateFlow(FormUiState())
    private val formStateFlow = formState.asStateFlow()
    /**
     * Shared by every request flow below, which all write to it through update: the loading flag,
     * chosenLocation, the two service-area flags and the visible error.
     */
    private val planningLocationUiState = MutableStateFlow(PlanningLocationUiState())
    private val uiStateFlow = planningLocationUiState.asStateFlow()

    /**
     * Loading and Error results become null and are dropped, so validationState keeps its initial
     * NotComplete until a user arrives.
     */
    private val userFlow = getUser.getUserWithFlow().map { result ->
        if (result is RequestResult.Success) result.data else null
    }.filterNotNull()

    private val validationState =
        combine(userFlow, formStateFlow) { user, form ->
            when {
                // Completeness is checked before the country, so a blank house number with a wrong
                // postal code still gives NotComplete.
                !isAddressComplete(form.streetName, form.houseNumber, form.zipCode) ->
                    ValidationState.NotComplete

                !isServiceCountry(user.country) ->
                    ValidationState.InvalidCountry

                else ->
                    ValidationState.Valid
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = ValidationState.NotComplete
        )


    /**
     * The callback runs for each emitted state whose isInServiceArea() is true, and every state is
     * passed on unchanged.
     */
    private fun Flow<ServiceAreaState>.onValidAppointment(callback: () -> Unit): Flow<ServiceAreaState> = onEach { state ->
        if (state.isInServiceArea()) callback()
    }


    /**
     * Changes to the addition field are not written to formState.
     */
    private val textListener: FormTextListener = object : FormTextListener {
        override fun onPostalCodeChanged(value: String) {
            updatePostalCode(value)
        }

        override fun onCountryChanged(value: String) {
            updateCountry(value)
        }

        override fun onStreetChanged(value: String) {
            updateStreet(value)
        }

        override fun onHouseNumberChanged(value: String) {
            updateHouseNumber(value)
        }

        override fun onAdditionChanged(value: String) {}
    }


    /**
     * Runs the service-area lookup for one location, and mapValidity turns each result into a
     * ServiceAreaState while updating the UI state.
     */
    private fun fetchAppointmentFlow(location: Location, callback: () -> Unit) = getLocationInsideServiceAreaUseCase(location).run {
        mapValidity(this, callback)
    }

    private fun mapValidity(
        source: Flow<RequestResult<GetAppointmentInBusinessAreaResponseDTO>>,
        onInvalid: () -> Unit
    ): Flow<ServiceAreaState> = source.map { result ->
        when (result) {
            is RequestResult.Loading -> {
                planningLocationUiState.update { it.copy(isLoading = true) }
                ServiceAreaState.ServiceAreaLoading
            }
            is RequestResult.Success -> {
                val dto = result.data
                val valid = dto.isValid
                // onInvalid runs only when validity is false and a reason is present. With false
                // and "MemberLivesCloseToServiceDepot", onInvalid runs, isCloseToServiceDepot is
                // true, isNotInServiceArea is false, and the result is inside = false.
                if (valid.not() && dto.coordinatesInvalidReason != null) onInvalid()
                planningLocationUiState.update {
                    it.copy(
                        isLoading = false,
                        isNotInServiceArea = (valid.not() && dto.coordinatesInvalidReason == "MemberIsNotInTheServiceArea"),
                        isCloseToServiceDepot = (valid.not() && dto.coordinatesInvalidReason == "MemberLivesCloseToServiceDepot")
                    )
                }
                // Inside only when valid and no reason is given. With false and a null reason, no
                // callback runs, both flags stay false and inside is false.
                ServiceAreaState.ServiceAreaSuccess(insideServiceArea = valid && (dto.coordinatesInvalidReason == null))
            }
            is RequestResult.Error -> {
                // Any lookup error shows the planning-engine error and emits ServiceAreaError, so
                // onValidAppointment's callback does not run.
                planningLocationUiState.update { it.copy(error = InputError(isVisible = true, errorResId = R.string.general_error_validate_planning_engine), isLoading = false) }
                ServiceAreaState.ServiceAreaError
            }
        }
    }


    /**
     * onInvalid runs only on a rejection with a reason. The temp location is stored before the
     * appointment is created.
     */
    private fun confirmTempLocation(location: Location, onInvalid: () -> Unit, onNavigateToPickTimeOnField: () -> Unit) = fetchAppointmentFlow(location, onInvalid).onValidAppointment {
        planningSwapRepository.addTempLocation(location)
        submitTemporaryAppointment {
            onNavigateToPickTimeOnField()
        }
    }.launchIn(viewModelScope)

    /**
     * chosenLocation is set only by a successful onNextClicked. When it is null, only an error is
     * logged and no request starts. handleCloseBottomSheet acts as the rejection callback.
     */
    fun onPickTimeOnFieldClicked(onNavigateToPickTimeOnField: () -> Unit, handleCloseBottomSheet: () -> Unit) {
        uiStateFlow.value.chosenLocation?.let { location ->
            confirmTempLocation(location, handleCloseBottomSheet, onNavigateToPickTimeOnField)
        } ?: Logger.logError("Temp location should not be null")
    }

    /**
     * Only InvalidCountry stops here with the postcode error. Valid and NotComplete both go on to
     * geocoding.
     */
    fun onNextClicked(cb: () -> Unit) {
        if (validationState.value is ValidationState.InvalidCountry) {
            Logger.logError("Invalid postal code error")
            planningLocationUiState.update { it.copy(error = InputError(isVisible = true, errorResId = R.string.postcode_error_auth)) }
        } else {
            validateServiceArea(cb)
        }
    }

    /**
     * The form is read once per click, so typing after the click does not change this request.
     * onStart shows the loader before the first emission, so Loading results change nothing
     * further.
     */
    private fun validateServiceArea(cb: () -> Unit) = formState.value.let { form ->
        getLocationFromAddress(form.streetName, form.houseNumber, form.zipCode)
            .onStart { planningLocationUiState.update { it.copy(isLoading = true) } }
            .onEach { result ->
                when (result) {
                    is RequestResult.Loading -> Unit
                    is RequestResult.Success -> {
                        // The geocoded location gets form.addition as its suffix. cb is called
                        // only after chosenLocation is stored, so the next step can read it.
                        planningLocationUiState.update { it.copy(isLoading = false, chosenLocation = result.data.copy(houseNumberSuffix = form.addition)) }
                        cb()
                    }
                    is RequestResult.Error ->
                        planningLocationUiState.update { it.copy(error = InputError(isVisible = true, errorResId = R.string.general_error_try_again_title), isLoading = false) }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Called only after the temp location has been stored.
     */
    private fun submitTemporaryAppointment(onCreated: () -> Unit) =
        createPlanningEngineAppointmentUseCase.invoke().onEach { result ->
            when (result) {
                is RequestResult.Loading -> planningLocationUiState.update { it.copy(isLoading = true) }
                is RequestResult.Success -> {
                    planningLocationUiState.update { it.copy(isLoading = false) }
                    // chosenLocation is read at the moment of success and is paired with the
                    // appointment id from result.data before onCreated navigates.
                    planningEngineRepository.createTemporaryAppointmentBrisaRex(
                        location = uiStateFlow.value.chosenLocation,
                        appointmentId = result.data
                    )
                    onCreated()
                }
                is RequestResult.Error -> {
                    planningLocationUiState.update { it.copy(isLoading = false) }
                    // Hides the loader, then passes the throwable to handleError with resetState
                    // as its lambda.
                    handleError(result.throwable) { resetState() }
                }
            }
        }.launchIn(viewModelScope)

    /**
     * Each updater launches in viewModelScope and replaces one field. The country code is
     * converted with Country.fromCode.
     */
    private fun updateCountry(value: String) = viewModelScope.launch { formState.update { it.copy(country = Country.fromCode(value)) } }
    private fun updateHouseNumber(value: String) = viewModelScope.launch { formState.update { it.copy(houseNumber = value) } }
    private fun updatePostalCode(value: String) = viewModelScope.launch { formState.update { it.copy(zipCode = value) } }
    private fun updateStreet(value: String) = viewModelScope.launch { formState.update { it.copy(streetName = value) } }
    /**
     * A whitespace-only value counts as missing, so a street of "  " gives NotComplete.
     */
    private fun isAddressComplete(street: String, houseNumber: String, zipCode: String) =
        listOf(street, houseNumber, zipCode).all { it.isNotBlank() }

    // The postal code in the form must be valid for the user's country.
    private fun isServiceCountry(country: String): Boolean {
        // An unknown country returns false here, which validationState turns into InvalidCountry.
        val serviceCountry = Country.carrierFrom(country) ?: return false
        return ZipCodeValidator.isValidZipCode(serviceCountry, formStateFlow.value.zipCode)
    }

    /**
     * Read-only view, so the screen cannot write the UI state directly.
     */
    fun getPlanningLocationUiState() = uiStateFlow

    fun getTextListener() = textListener

    fun getFormState() = formStateFlow

    /**
     * Starts the validation flow when first collected and keeps it running for 5000 ms after the
     * last collector stops.
     */
    fun getValidationState() = validationState

    /**
     * Hides the error and clears its resource id while leaving the other UI fields unchanged.
     */
    fun clearError() {
        planningLocationUiState.update { it.copy(error = InputError(isVisible = false, errorResId = null)) }
    }
}
