/*
 * Keeps the state behind an address-change form for relocating a user. Each edit comes in through
 * addressListener, is checked, and is stored in the address form state, while a separate
 * validation state turns each field's error on or off. validateFields checks every field and, if
 * the required ones pass, runs the availability use case. That check stores coordinates and a
 * relocation region code in a private edit-profile state, which submitRelocation later merges with
 * the form to build the relocation request. A successful availability check should therefore come
 * before submitRelocation. Loading, availability and dialog state are exposed for the UI to
 * observe.
 */
package app.relocation.address

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.config.ZipCodeValidator as AddressValidator
import app.config.RequestResult
import app.support.Country
import com.norbeto.data.api.requests.RelocateUserAddress
import com.norbeto.data.models.AvailabilityRelocation
import com.norbeto.data.repositories.talnevan.ObbeRaRepository
import com.norbeto.data.repositories.notification.NotificationRepository
import com.norbeto.data.usecases.GetRelocationAvailabilityUseCase
import com.norbeto.data.usecases.GetUser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import popup.PopupType
import presentation.forms.AddressListener
import presentation.forms.ErrorUiState
import presentation.forms.FormErrorType
import presentation.forms.FormUiState
import presentation.forms.InputError
import viewmodel.BaseViewModel
import viewmodel.DialogState
import java.util.regex.Pattern

class ObbeRaAddressViewModel(
    private val getRelocationAvailabilityUseCase: GetRelocationAvailabilityUseCase,
    private val obbeRaRepository: ObbeRaRepository,
    private val getUser: GetUser,
    private val notificationRepository: NotificationRepository,
) : BaseViewModel(getUser) {

    /**
     * Shared by both network calls: set true on Loading and back to false on Success or Error,
     * whether from the availability check or the relocation request.
     */
    private val _loadingFlow = MutableStateFlow(value = false)
    val loadingFlow = _loadingFlow.asStateFlow()

    private val _addressFlow = MutableStateFlow(value = FormUiState())
    val addressFlow = _addressFlow.asStateFlow()

    /**
     * A Compose state that is not exposed. It only carries latitude, longitude and region code
     * from the availability check to submitRelocation.
     */
    private val _stateFlow = mutableStateOf(value = EditProfileUiState())

    /**
     * True only after a successful check whose availability equals the AVAILABLE id. An Error
     * result does not change it.
     */
    private val _availabilityFlow = MutableStateFlow(value = false)
    val availabilityFlow = _availabilityFlow.asStateFlow()

    /**
     * Each field's error message is fixed here. The validity helpers below only flip visibility
     * through withVisible, so the messages never change.
     */
    private val _validationFlow = MutableStateFlow(
        value = ErrorUiState(
            streetName = InputError(errorResId = FormErrorType.STREET_INVALID.errorResId),
            houseNumber = InputError(errorResId = FormErrorType.HOUSE_NUMBER_INVALID.errorResId),
            addition = InputError(errorResId = FormErrorType.HOUSE_NUMBER_SUFFIX_INVALID.errorResId),
            zipCode = InputError(errorResId = FormErrorType.ZIP_CODE_INVALID.errorResId),
            city = InputError(errorResId = FormErrorType.CITY_INVALID.errorResId),
        ),
    )

    val validationFlow = _validationFlow.asStateFlow()

    /**
     * The user's country is what zip code validation checks against. While the country in the form
     * state is null, isValidZipCode rejects every zip code.
     */
    init {
        launchUserFlow { user ->
            _addressFlow.update {
                it.copy(country = Country.fromCode(user.country))
            }
        }
    }

    /**
     * Each callback starts a coroutine that validates the raw input first and only then stores it,
     * so error visibility tracks the value as it is typed.
     */
    val addressListener = object : AddressListener {
        override fun onCityChanged(value: String) {
            updateCity(value)
        }

        override fun onStreetChanged(value: String) {
            updateStreet(value)
        }

        override fun onHouseNumberSuffixChanged(value: String) {
            updateHouseNumberSuffix(value)
        }

        override fun onZipCodeChanged(value: String) {
            updateZipCode(value)
        }

        override fun onHouseNumberChanged(value: String) {
            updateHouseNumber(value)
        }
    }

    private val currentUserFlow = getUser.getUserWithFlow().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = null,
    )

    /**
     * Reads street, house number and zip code from the form state at the moment of the call. City
     * and suffix are not sent. Coordinates come back through onUpdateLongLat into the edit-profile
     * state. Each call starts a new collection in viewModelScope.
     */
    private fun checkAvailability(onSuccess: () -> Unit) = getRelocationAvailabilityUseCase(
        streetName = _addressFlow.value.streetName,
        houseNumber = _addressFlow.value.houseNumber,
        zipCode = _addressFlow.value.zipCode,
        onFetchLongLat = ::onUpdateLongLat,
    )
        .onEach { result ->
            when (result) {
                is RequestResult.Loading -> _loadingFlow.value = true

                is RequestResult.Success -> {
                    // For example, a response whose availability id differs from AVAILABLE's
                    // leaves this false, yet onSuccess below still runs. The caller receives the
                    // answer through availabilityFlow rather than through the callback.
                    _availabilityFlow.value = result.data.availability == AvailabilityRelocation.Availability.AVAILABLE.id
                    _loadingFlow.value = false
                    _stateFlow.value = _stateFlow.value.copy(
                        regionCode = result.data.relocationRegionCode,
                    )
                    getUser.clearUserFromCache()
                    onSuccess()
                }

                is RequestResult.Error -> {
                    _loadingFlow.value = false
                    // The generic dialog gets two actions: hideDialog dismisses it, and
                    // onCallHelpDeskClicked starts a call using the current user.
                    setState(DialogState.Generic(DialogCallbacks(::hideDialog, ::onCallHelpDeskClicked)))
                }
            }

        }.launchIn(viewModelScope)

    private fun hideDialog() {
        resetState()
    }

    /** The availability dialog's second button: calls the help desk of the member's country. */
    private fun onCallHelpDeskClicked() {
        launchUserFlow { navigateToNativeCallActivity(it) }
    }

    /**
     * All five fields are validated first so every field's error visibility is refreshed. An
     * invalid street, zip code, house number or city stops the availability check; an invalid
     * suffix still lets it run.
     */
    fun validateFields(onSuccessCallBack: () -> Unit) {
        val isStreetNameValid = updateStreetValidity(_addressFlow.value.streetName)
        val isZipCodeValid = updateZipCodeValidity(_addressFlow.value.zipCode)
        val isHouseNumberValid = updateHouseNumberValidity(_addressFlow.value.houseNumber)
        updateHouseNumberSuffixValidity(_addressFlow.value.addition)
        val isCityValid = updateCityValidity(_addressFlow.value.city)

        if (!isStreetNameValid || !isZipCodeValid || !isHouseNumberValid || !isCityValid) {
            return
        }
        checkAvailability(onSuccessCallBack)
    }

    /**
     * Coordinates and region code come from the last availability check. If none has succeeded,
     * regionCode is null and orEmpty sends an empty string as the region code.
     */
    fun submitRelocation(onSuccessCallBack: () -> Unit) {
        val address = with(_addressFlow.value) {
            RelocateUserAddress.Address(
                city = city,
                postalCode = zipCode,
                street = streetName,
                houseNumber = houseNumber,
                houseNumberSuffix = addition,
                latitude = _stateFlow.value.latitude,
                longitude = _stateFlow.value.longitude,
            )
        }
        relocateAddress(
            relocationRegionCode = _stateFlow.value.regionCode.orEmpty(),
            address = address,
            onSuccessCallBack = onSuccessCallBack,
        )
    }

    /**
     * On success, a ChangeAddress notification result is recorded before the caller's callback
     * runs. On error, the throwable goes to handleError with hideDialog as its dismiss action.
     */
    private fun relocateAddress(relocationRegionCode: String, address: RelocateUserAddress.Address, onSuccessCallBack: () -> Unit) =
        obbeRaRepository.relocateUserAddress(
            regionCode = relocationRegionCode,
            address = address,
        )
            .onEach { result ->
                when (result) {
                    is RequestResult.Loading -> _loadingFlow.value = true

                    is RequestResult.Success -> {
                        _loadingFlow.value = false
                        notificationRepository.setNotificationResult(PopupType.ChangeAddress)
                        onSuccessCallBack()
                    }

                    is RequestResult.Error -> {
                        _loadingFlow.value = false
                        handleError(result.throwable) { hideDialog() }
                    }
                }
            }.launchIn(viewModelScope)

    /**
     * Like the other four update functions, this computes validity on the new value before storing
     * it. Both writes happen in the same coroutine, one after the other.
     */
    private fun updateCity(city: String) =
        viewModelScope.launch {
            updateCityValidity(city = city)
            _addressFlow.update {
                it.copy(city = city)
            }
        }

    private fun updateStreet(street: String) =
        viewModelScope.launch {
            updateStreetValidity(street = street)
            _addressFlow.update {
                it.copy(streetName = street)
            }
        }

    private fun updateHouseNumberSuffix(number: String) =
        viewModelScope.launch {
            updateHouseNumberSuffixValidity(number = number)
            _addressFlow.update {
                it.copy(addition = number)
            }
        }

    private fun updateHouseNumber(number: String) =
        viewModelScope.launch {
            updateHouseNumberValidity(number = number)
            _addressFlow.update {
                it.copy(houseNumber = number)
            }
        }

    private fun updateZipCode(zipCode: String) =
        viewModelScope.launch {
            updateZipCodeValidity(zipCode = zipCode)
            _addressFlow.update {
                it.copy(zipCode = zipCode)
            }
        }

    /**
     * The use case supplies longitude first and latitude second. The named arguments below place
     * each one in the matching field.
     */
    private fun onUpdateLongLat(longitude: Double, latitude: Double) {
        _stateFlow.value = _stateFlow.value.copy(
            latitude = latitude,
            longitude = longitude,
        )
    }

    /**
     * Like the other validity helpers, this returns the result and shows the field's error exactly
     * when the value is invalid. For example, "" returns false and turns the street error on, and
     * "Main St" returns true and hides it.
     */
    private fun updateStreetValidity(street: String): Boolean {
        val isValid = isValidStreet(street)
        _validationFlow.update {
            it.copy(streetName = it.streetName.withVisible(!isValid))
        }
        return isValid
    }

    private fun updateZipCodeValidity(zipCode: String): Boolean {
        // The country is read from the form state, which the user flow in init fills in, not
        // passed in by the caller.
        val isValid = isValidZipCode(currentCountry = _addressFlow.value.country, zipCode = zipCode)
        _validationFlow.update {
            it.copy(
                zipCode = it.zipCode.withVisible(!isValid),
            )
        }
        return isValid
    }

    private fun updateCityValidity(city: String): Boolean {
        val isValid = isValidCity(city)
        _validationFlow.update {
            it.copy(
                city = it.city.withVisible(!isValid),
            )
        }
        return isValid
    }

    private fun updateHouseNumberSuffixValidity(number: String): Boolean {
        val isValid = isValidHouseNumberSuffix(number)
        _validationFlow.update {
            it.copy(
                addition = it.addition.withVisible(!isValid),
            )
        }
        return isValid
    }

    private fun updateHouseNumberValidity(number: String): Boolean {
        val isValid = isValidHouseNumber(number)
        _validationFlow.update {
            it.copy(
                houseNumber = it.houseNumber.withVisible(!isValid),
            )
        }
        return isValid
    }

    /**
     * Example: "" fails at isNotEmpty before the validator is asked. A null country makes the let
     * yield null, and null == true is false, so the code is rejected.
     */
    private fun isValidZipCode(currentCountry: Country?, zipCode: String): Boolean = zipCode.isNotEmpty() && currentCountry?.let { AddressValidator.isValidZipCode(it, zipCode) } == true

    /**
     * The pattern ends in *, so an empty string matches it; the isNotEmpty checks are what reject
     * blank input. A value of only spaces passes both checks. The suffix has no isNotEmpty check,
     * so an empty suffix counts as valid.
     */
    private fun isValidStreet(street: String): Boolean = street.matchesAddressPattern() && street.isNotEmpty()

    private fun isValidCity(city: String): Boolean = city.matchesAddressPattern() && city.isNotEmpty()

    private fun isValidHouseNumberSuffix(number: String): Boolean = number.matchesAddressPattern()

    private fun isValidHouseNumber(number: String): Boolean = number.matchesAddressPattern() && number.isNotEmpty()

    // Latin letters (including accented ones), digits, hyphens, dots, apostrophes and whitespace
    private fun String.matchesAddressPattern(): Boolean = Pattern.matches("[A-Za-z\u00c0-\u00ff0-9-.'\\s]*", this)
}
