/*
 * Drives a screen where the user picks an appointment address, either their home location or a
 * street, house number and zip code typed by hand. On creation it loads the user and then the
 * user's home location, and fills any missing house number, city or zip code from the user record.
 * It then asks the repository whether that location lies in the service area of the cached
 * subscription's business unit. All screen data lives in one immutable state object in a
 * StateFlow, replaced by copy, and Rx subscriptions are kept in a CompositeDisposable that
 * onCleared disposes. Both paths create a temporary appointment with the stored issues and then
 * send a one-shot navigation event with the chosen location.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.choose_address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.R
import com.norbeto.analytics.planning_engine.choose_address.ChooseAddressAnalyticsDispatcher
import com.norbeto.data.Issue
import com.norbeto.data.models.Location
import com.norbeto.data.models.User
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.usecases.GetLocationFromAddress
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.planning_engine.GetUserHomeLocationUseCase
import com.norbeto.presentation.ui.support.Country
import app.config.RequestResult
import com.norbeto.utils.SingleEventWithContent
import com.norbeto.utils.ValidationUtils
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AppointmentChooseAddressViewModel @Inject constructor(
    private val getUser: GetUser,
    private val getUserHomeLocationUseCase: GetUserHomeLocationUseCase,
    private val planningEngineRepository: PlanningEngineRepository,
    private val getLocationFromAddress: GetLocationFromAddress,
    private val analyticsDispatcher: ChooseAddressAnalyticsDispatcher,
    private val getSelectedSubscription: GetSelectedSubscription,
) : ViewModel() {

    /**
     * String resource ids that are stored as the state's error or zipCodeError values.
     */
    companion object {
        private const val GENERAL_ERROR = R.string.general_error
        private const val INVALID_ADDRESS_ERROR =
            R.string.manual_address_entry_address_not_found_message
        private const val ZIPCODE_INVALID_ERROR = R.string.update_address_invalid_zipcode
    }

    private val _state: MutableStateFlow<AppointmentChooseAddressViewModelState> =
        MutableStateFlow(AppointmentChooseAddressViewModelState())
    val state: StateFlow<AppointmentChooseAddressViewModelState> = _state
    /**
     * One-shot event carrying the chosen location. The private function of the same name is the
     * only place that sends on it.
     */
    val navigateToAddressConfirmScreen = SingleEventWithContent<Location>()
    private val disposables = CompositeDisposable()

    /**
     * The user load starts as soon as the view model is built, so loading is set before the screen
     * begins collecting state.
     */
    init {
        getUser()
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun hideError() {
        _state.update {
            it.copy(error = null)
        }
    }

    /**
     * Home navigates only when the home location is not flagged as outside the service area, the
     * user is loaded, nothing is loading and a location is present. Otherwise the click is only
     * logged.
     */
    fun onHomeClicked() {
        analyticsDispatcher.logHomeSelected()
        state.value.apply {
            if (!homeOutsideServiceArea && user != null && !loading) {
                location?.let { navigateToAddressConfirmScreen(it) }
            }
        }
    }

    fun onActivityResume() {
        analyticsDispatcher.logChooseAddressScreenView()
    }

    fun onBackButton() {
        analyticsDispatcher.logLocationManualBack()
    }

    fun updateIssues(issues: List<Issue>) {
        _state.update { it.copy(issues = issues) }
    }

    /**
     * Any earlier zip error is cleared first. Street, house number and zip code must all be
     * non-blank, while the addition is optional. For example, a house number of "  " sets
     * INVALID_ADDRESS_ERROR and skips the zip check.
     */
    fun onConfirmClicked() {
        analyticsDispatcher.logLocationManualContinue()
        _state.update { it.copy(zipCodeError = null) }
        val listToVerify = listOf(state.value.streetName, state.value.houseNumber, state.value.zipCode)
        if (listToVerify.all { !it.isNullOrBlank() }) {
            validateZipCode()
        } else {
            analyticsDispatcher.logAddressNotFoundError()
            _state.update { it.copy(error = INVALID_ADDRESS_ERROR) }
        }
    }

    fun onStreetNameChanged(streetName: String) {
        _state.update { it.copy(streetName = streetName) }
    }

    fun onHouseNumberChanged(houseNumber: String) {
        _state.update { it.copy(houseNumber = houseNumber) }
    }

    fun onAdditionChanged(addition: String) {
        _state.update { it.copy(addition = addition) }
    }

    /**
     * Editing the zip code also clears its error, so a stale message does not stay on screen while
     * the user types.
     */
    fun onZipcodeChanged(zipCode: String) {
        _state.update { it.copy(zipCode = zipCode, zipCodeError = null) }
    }

    /**
     * doOnSubscribe sets loading to true, and doOnEvent sets it back to false on both success and
     * error. On success the flow moves on to the home-location lookup.
     */
    private fun getUser(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val disposable = getUser.get()
                .doOnSubscribe { _state.update { it.copy(loading = true) } }
                .doOnEvent { _, _ -> _state.update { it.copy(loading = false) } }
                .subscribe({ user ->
                    getHomeAddressInBusinessArea(user)
                }, {
                    _state.update { it.copy(error = GENERAL_ERROR) }
                })
            disposables.add(disposable)
        }
    }

    private fun getHomeAddressInBusinessArea(user: User): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // The user is stored before the lookup so that onHomeClicked and validateZipCode can
            // read it from the state.
            _state.update { it.copy(user = user) }
            val disposable = getUserHomeLocationUseCase.get(user)
                .subscribe({ location ->
                    val addressHouseNumber = if (location.houseNumber.isNullOrEmpty()) {
                        user.houseNumber
                    } else {
                        location.houseNumber
                    }
                    val addressCity = if (location.city.isNullOrEmpty()) user.city else location.city
                    val addressZipCode = if (location.zipCode.isNullOrEmpty()) user.zipCode else location.zipCode
                    _state.update { it.copy(location = location.copy(houseNumber = addressHouseNumber, zipCode = addressZipCode, city = addressCity)) }
                    // If the cached subscription gives a business unit id, the service-area check
                    // starts and the callback returns early. Without a cached subscription or an
                    // id, the general error is set instead. The check gets the location as
                    // fetched, and its latLng is the same one the copy above keeps.
                    val regionId = getSelectedSubscription.getSelectedCachedSubscription()?.businessUnitId
                    if (regionId != null) {
                        val isInsideServiceArea =
                            getLocationInsideServiceArea(regionId = regionId, location = location)
                        if (isInsideServiceArea != null) return@subscribe
                    }
                    _state.update { it.copy(error = GENERAL_ERROR) }
                }, { _ ->
                    _state.update { it.copy(homeOutsideServiceArea = true) }
                })
            disposables.add(disposable)
        }
    }

    private fun validateZipCode(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // The country comes from the loaded user's country code. A missing user or an
            // unrecognised code gives the general error. A zip code valid for that country goes on
            // to geocoding, and an invalid one sets only zipCodeError.
            state.value.user?.let { Country.fromCountryCode(it.country) }
                .also { country ->
                    if (country == null) {
                        _state.update { it.copy(error = GENERAL_ERROR) }
                    } else {
                        if (ValidationUtils.zipCodeIsValid(country, state.value.zipCode)) {
                            findLocationFromAddress()
                        } else {
                            analyticsDispatcher.logInvalidPostCodeError()
                            _state.update { it.copy(zipCodeError = ZIPCODE_INVALID_ERROR) }
                        }
                    }
                }
        }
    }

    private fun findLocationFromAddress(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // The state is read once, so the fields sent to geocoding match the addition copied
            // onto the result. The addition itself is not used for the lookup.
            val state = state.value
            val disposable = getLocationFromAddress.invoke(state.streetName, state.houseNumber, state.zipCode).subscribe({ location ->
                navigateToAddressConfirmScreen(location.copy(addition = state.addition))
            }, {
                _state.update { it.copy(error = GENERAL_ERROR) }
            })
            disposables.add(disposable)
        }
    }

    private fun navigateToAddressConfirmScreen(location: Location) {
        // Issues must already have been given through updateIssues. While they are null, no
        // appointment is created and the general error is shown. An empty list still passes.
        val issuesNullChecked = state.value.issues ?: return _state.update { it.copy(error = GENERAL_ERROR) }
        // The temporary appointment is created on IO, and the navigation event is sent on Main
        // after that call returns.
        viewModelScope.launch(Dispatchers.IO) {
            planningEngineRepository.createTemporaryAppointment(location, issuesNullChecked)
            viewModelScope.launch(Dispatchers.Main) {
                navigateToAddressConfirmScreen.send(location)
            }
        }
    }

    private fun getLocationInsideServiceArea(
        regionId: String,
        location: Location
    ): Job {
        // The repository flow is collected in viewModelScope, with longitude passed before
        // latitude. Loading sets the loading flag, and Error clears it and sets the general error.
        // Success with data true sets homeOutsideServiceArea to false, which allows the Home
        // click.
        return planningEngineRepository.getLocationInsideServiceArea(regionId, location.latLng.longitude, location.latLng.latitude)
            .onEach { result ->
                when (result) {
                    is RequestResult.Error -> _state.update { it.copy(loading = false, error = GENERAL_ERROR) }
                    is RequestResult.Loading -> _state.update { it.copy(loading = true) }
                    is RequestResult.Success -> _state.update {
                        it.copy(
                            loading = false,
                            homeOutsideServiceArea = !result.data
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
