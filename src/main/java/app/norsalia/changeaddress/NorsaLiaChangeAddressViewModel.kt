/*
 * Drives an address-change form whose state lives in one MutableStateFlow, exposed read-only
 * through getUiState. The user flow fills in the user and name, and the setters write each field.
 * submitAddress requires non-blank street, house number and postal code, then on the io dispatcher
 * finds the user's country and checks the postal code against it. A valid code starts the location
 * lookup. A successful lookup stores the location in the repository and then sets
 * navigateToSummaryScreen. Errors appear as string resource ids in errorMessage or
 * postalCodeErrorMessage. Analytics go to the injected tracker on back, resume and continue.
 */
package app.norsalia.changeaddress

import com.norbeto.R
import analytics.tracking.ChangeAddressAnalytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.ZipCodeValidator
import app.config.RequestResult
import app.log.Logger
import app.support.Country
import com.norbeto.data.models.Location
import com.norbeto.data.repositories.lost_key.NorsaLiaRepository
import com.norbeto.data.usecases.GetLocationFromAddress
import com.norbeto.data.usecases.GetUser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn

class NorsaLiaChangeAddressViewModel(
    private val getUserUseCase: GetUser,
    private val getLocationFromAddressUseCase: GetLocationFromAddress,
    private val norsaLiaRepository: NorsaLiaRepository,
    private val analyticsDispatcher: ChangeAddressAnalytics,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Every change goes through update, which applies each copy against the latest value, so
     * concurrent setters and coroutines don't overwrite each other's fields.
     */
    private val mutableState = MutableStateFlow(NorsaLiaChangeAddressViewModelState())
    private val stateFlow = mutableState.asStateFlow()

    init {
        observeUser()
    }

    /**
     * Started from init and collected in viewModelScope for the ViewModel's lifetime. Each Success
     * overwrites name with the user's full name, replacing anything typed through setName. Loading
     * emissions change nothing.
     */
    private fun observeUser() = getUserUseCase
        .getUserWithFlow()
        .onEach { result ->
            when (result) {
                is RequestResult.Error -> {
                    mutableState.update {
                        it.copy(
                            errorMessage = R.string.something_went_wrong,
                        )
                    }
                }
                is RequestResult.Loading -> {}
                is RequestResult.Success -> {
                    mutableState.update {
                        it.copy(
                            user = result.data,
                            name = result.data.fullName
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)

    private fun validateCountryAndPostalCode() = viewModelScope.launch(ioDispatcher) {
        // A missing user or a country code that Country.fromCode maps to null both take the
        // generic error branch, not the form-error branch.
        val country = stateFlow.value.user?.let { Country.fromCode(it.country) }
        if (country != null) {
            if (ZipCodeValidator.isValidZipCode(country, stateFlow.value.postalCode)) {
                lookupLocationFromAddress()
                mutableState.update { it.copy(navigateToSummaryScreen = false) }
            } else {
                Logger.logError("Invalid postal code error")
                mutableState.update {
                    it.copy(
                        isFormError = true,
                        postalCodeErrorMessage = R.string.appointment_temporary_car_address_form_error
                    )
                }
            }
        } else {
            Logger.logError("Error while validating country")
            mutableState.update {
                it.copy(
                    isFormError = false,
                    errorMessage = R.string.something_went_wrong,
                )
            }
        }
    }

    /**
     * Street, house number and postal code are read from the state when the lookup starts, so
     * edits made after that don't affect this request.
     */
    private fun lookupLocationFromAddress(){
        getLocationFromAddressUseCase(
            stateFlow.value.streetName,
            stateFlow.value.houseNumber,
            stateFlow.value.postalCode
        ).onEach { result ->
            when (result) {
                is RequestResult.Error -> {
                    mutableState.update {
                        it.copy(
                            isFormError = false,
                            navigateToSummaryScreen = false,
                            errorMessage = R.string.input_address_lookup_failed,
                        )
                    }
                }
                is RequestResult.Loading -> {}
                is RequestResult.Success -> {
                    // The found location gets the form's name and addition before it is stored.
                    addLocationToAppointment(
                        result.data.copy(
                            name = stateFlow.value.name,
                            houseNumberSuffix = stateFlow.value.addition
                        )
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The repository write runs on the io dispatcher, and the navigate flag is set once it has
     * finished, so the summary reads the stored location.
     */
    private fun addLocationToAppointment(location: Location) {
        viewModelScope.launch(ioDispatcher) {
            norsaLiaRepository.addLocationToTemporaryNorsaLiaAppointment(location)
            mutableState.update { it.copy(navigateToSummaryScreen = true) }
        }
    }

    /**
     * For example, street "Main", house number "  " and postal code "1234AB" give false, because "
     * " is blank.
     */
    fun isAddressComplete() = listOf(
        stateFlow.value.streetName,
        stateFlow.value.houseNumber,
        stateFlow.value.postalCode
    ).none { it.isBlank() }

    fun getUiState() = stateFlow

    /**
     * Each setter launches in viewModelScope on its default dispatcher. The update inside runs
     * synchronously once the coroutine starts.
     */
    fun setName(name: String) = viewModelScope.launch {
        mutableState.update { it.copy(name = name) }
    }

    fun setStreetName(streetName: String) = viewModelScope.launch {
        mutableState.update { it.copy(streetName = streetName) }
    }

    fun setHouseNumber(houseNumber: String) = viewModelScope.launch {
        mutableState.update { it.copy(houseNumber = houseNumber) }
    }

    fun setAddition(addition: String) = viewModelScope.launch {
        mutableState.update { it.copy(addition = addition) }
    }

    /**
     * Editing the postal code clears its form error, so the message goes away while the user
     * corrects it.
     */
    fun setPostalCode(postalCode: String) = viewModelScope.launch {
        mutableState.update {
            it.copy(
                postalCode = postalCode,
                isFormError = false,
                postalCodeErrorMessage = null
            )
        }
    }

    fun trackBack() {
        analyticsDispatcher.trackBack()
    }

    fun onLifecycleResume() {
        analyticsDispatcher.trackScreenView()
    }

    fun submitAddress() {
        // Form errors from the previous attempt are cleared first. errorMessage stays set until
        // clearErrors is called.
        mutableState.update { it.copy(isFormError = false, postalCodeErrorMessage = null) }
        if (isAddressComplete()) {
            validateCountryAndPostalCode()
            // Continue is tracked as soon as validation is launched, before it is known whether
            // the postal code is valid.
            analyticsDispatcher.trackContinue()
        } else {
            Logger.logError("Address can not be found")
            mutableState.update {
                it.copy(errorMessage = R.string.input_address_lookup_failed)
            }
        }
    }

    /**
     * Resets navigateToSummaryScreen to false.
     */
    fun markNavigateToSummary() {
        mutableState.update { it.copy(navigateToSummaryScreen = false) }
    }

    fun clearErrors() {
        mutableState.update { it.copy(errorMessage = null) }
    }
}
