/*
 * Backs a form for entering a new address, checking it and storing the matching location before
 * moving to the summary screen. Every screen value lives in one immutable snapshot in a StateFlow
 * and is changed only through update with copy. On start the user is loaded to fill the name. On
 * continue the form is checked for required fields, then the postal code is checked against the
 * user's country. Next a location is looked up for the address and stored in the repository, and
 * only then is navigateToSummaryScreen set; the UI clears it again through
 * resetNavigateToSummaryScreen.
 */
package com.norbeto.presentation.ui.lost_key.change_address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.R
import com.norbeto.analytics.lost_key.NorsaLiaChangeAddressAnalyticsDispatcher
import com.norbeto.data.models.Location
import com.norbeto.data.repositories.lost_key.NorsaLiaRepository
import com.norbeto.data.usecases.GetLocationFromAddress
import com.norbeto.data.usecases.GetUser
import com.norbeto.presentation.ui.support.Country
import app.config.RequestResult
import com.norbeto.utils.ValidationUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class NorsaLiaChangeAddressViewModel @Inject constructor(
    private val getUser: GetUser,
    private val getLocationFromAddress: GetLocationFromAddress,
    private val repository: NorsaLiaRepository,
    private val analyticsDispatcher: NorsaLiaChangeAddressAnalyticsDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Holds the form fields, the loaded user, string resource ids for errors and the navigation
     * flag.
     */
    private val _state: MutableStateFlow<NorsaLiaChangeAddressViewModelState> = MutableStateFlow(
        NorsaLiaChangeAddressViewModelState(),
    )
    val state = _state.asStateFlow()
    /**
     * Keeps the Rx subscriptions from the location lookup, which are disposed in onCleared so
     * their callbacks stop once the ViewModel is gone.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    init {
        // Starting collection at construction lets the name field be filled before the user types.
        fetchUser()
    }

    fun onLifecycleResume() = analyticsDispatcher.logScreenView()

    fun onBackClick() = analyticsDispatcher.logBack()

    fun updateName(value: String) = viewModelScope.launch {
        _state.update { it.copy(name = value) }
    }

    fun updateStreetName(value: String) = viewModelScope.launch {
        _state.update { it.copy(streetName = value) }
    }

    fun updateHouseNumber(value: String) = viewModelScope.launch {
        _state.update { it.copy(houseNumber = value) }
    }

    fun updateAddition(value: String) = viewModelScope.launch {
        _state.update { it.copy(addition = value) }
    }

    // Editing the postal code clears any previous postal code error
    fun updatePostalCode(value: String) = viewModelScope.launch {
        _state.update {
            it.copy(
                postalCode = value,
                isFormError = false,
                postalCodeErrorMessage = null,
            )
        }
    }

    /**
     * Dismissing the dialog clears only the dialog message and leaves any postal code field error
     * as it is.
     */
    fun onErrorDialogCancel() = _state.update {
        it.copy(errorMessage = null)
    }

    fun onContinueClicked() {
        analyticsDispatcher.logContinue()
        // Old field errors are cleared first, so a failed retry shows only the new error.
        _state.update {
            it.copy(
                isFormError = false,
                postalCodeErrorMessage = null,
            )
        }
        // For example, street "Main", house number " " and postal code "1234" fail here because of
        // the blank house number, so the address-not-found message is shown and no validation
        // runs.
        if (isFormComplete()) {
            validatePostalCode()
        } else {
            Timber.e("Address can not be found")
            _state.update {
                it.copy(errorMessage = R.string.manual_address_entry_address_not_found_message)
            }
        }
    }

    /**
     * The flow is collected for the ViewModel's lifetime, and each Success emission overwrites
     * name with the full name, replacing any name the user has typed.
     */
    private fun fetchUser() = getUser
        .getUserWithFlow()
        .onEach { result ->
            when (result) {
                is RequestResult.Error -> _state.update {
                    it.copy(errorMessage = R.string.general_error)
                }

                is RequestResult.Success -> _state.update {
                    it.copy(
                        user = result.data,
                        name = result.data.getFullName(),
                    )
                }
            }
        }.launchIn(viewModelScope)

    fun isFormComplete(): Boolean = with(_state.value) {
        // Name and addition are optional, so they are not checked.
        listOf(streetName, houseNumber, postalCode).all { it.isNotBlank() }
    }

    private fun validatePostalCode() = viewModelScope.launch(ioDispatcher) {
        val user = _state.value.user
        // If the user has not loaded yet or the country code maps to no Country, the code falls
        // through to the general error below.
        if (user != null) {
            val country = Country.fromCountryCode(user.country)
            if (country != null) {
                if (ValidationUtils.zipCodeIsValid(country, _state.value.postalCode)) {
                    // The lookup runs in its own coroutine, so the flag update below runs without
                    // waiting for it.
                    findLocationFromAddress()
                    _state.update {
                        it.copy(navigateToSummaryScreen = false)
                    }
                } else {
                    Timber.e("Invalid postal code error")
                    _state.update {
                        it.copy(
                            isFormError = true,
                            postalCodeErrorMessage = R.string.update_address_invalid_zipcode,
                        )
                    }
                }

                // Returning here keeps both postal code outcomes from reaching the general error.
                return@launch
            }
        }
        Timber.e("Error while validating country")
        _state.update {
            it.copy(
                isFormError = false,
                errorMessage = R.string.general_error,
            )
        }
    }

    private fun findLocationFromAddress() = viewModelScope.launch(ioDispatcher) {
        // The field values are read from the snapshot taken when this coroutine starts.
        with(_state.value) {
            disposables.add(getLocationFromAddress(streetName, houseNumber, postalCode).subscribe(
                { location ->
                    navigateToOrderSummary(location.copy(name = name, addition = addition))
                },
                { throwable ->
                    Timber.e("Error while finding location from address : %s", throwable.message)
                    // A failed lookup resets the flag and reports the address as not found.
                    _state.update {
                        it.copy(
                            isFormError = false,
                            navigateToSummaryScreen = false,
                            errorMessage = R.string.manual_address_entry_address_not_found_message,
                        )
                    }
                },
            ))
        }
    }

    /**
     * Called by the UI after it navigates, so that a later emission of the state does not navigate
     * again.
     */
    fun resetNavigateToSummaryScreen() = _state.update {
        it.copy(navigateToSummaryScreen = false)
    }

    private fun navigateToOrderSummary(location: Location) {
        // The repository write runs in its own coroutine, and the navigation flag is set once it
        // has finished.
        viewModelScope.launch(ioDispatcher) {
            // The flag is set only after this call returns, so the summary screen opens once the
            // location has been stored.
            repository.addLocationToTemporaryNorsaLiaAppointment(location)
            _state.update {
                it.copy(navigateToSummaryScreen = true)
            }
        }
    }
}
