/*
 * Drives the address-confirmation step for a lost-key appointment and exposes everything through
 * one StateFlow. On creation it reads the key count from the repository's temporary appointment
 * and starts observing the user. Each successful user result starts a home-location lookup. That
 * location is merged with profile data and checked against the service area of the selected
 * subscription. Confirming saves the location into the temporary appointment and raises
 * startOrderSummary, which resetStartOrderSummary clears. Rx subscriptions are disposed in
 * onCleared, while the coroutine flows end with viewModelScope.
 */
package com.norbeto.presentation.ui.lost_key.address_confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.analytics.lost_key.NorsaLiaAddressConfirmationAnalyticsDispatcher
import com.norbeto.data.models.Location
import com.norbeto.data.models.User
import com.norbeto.data.repositories.lost_key.NorsaLiaRepository
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.planning_engine.GetUserHomeLocationUseCase
import app.config.RequestResult
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class NorsaLiaAddressConfirmationViewModel @Inject constructor(
    private val getUser: GetUser,
    private val getUserHomeLocationUseCase: GetUserHomeLocationUseCase,
    private val planningEngineRepository: PlanningEngineRepository,
    private val norsaLiaRepository: NorsaLiaRepository,
    private val analyticsDispatcher: NorsaLiaAddressConfirmationAnalyticsDispatcher,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Every change goes through update with copy, so writers from the IO dispatcher and the main
     * scope never replace each other's fields wholesale.
     */
    private val _state: MutableStateFlow<NorsaLiaAddressConfirmationViewModelState> =
        MutableStateFlow(NorsaLiaAddressConfirmationViewModelState())
    val state: StateFlow<NorsaLiaAddressConfirmationViewModelState> = _state.asStateFlow()
    /**
     * Holds the Rx subscription from the home-location lookup, which viewModelScope cancellation
     * does not stop; it is disposed in onCleared.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * The key count is read synchronously before the user flow starts, so it is in state before
     * any user or location result.
     */
    init {
        getTempAppointment()
        fetchUser()
    }

    /**
     * Logs a screen view on every resume, not just the first one.
     */
    fun onLifecycleResume() {
        analyticsDispatcher.logScreenView()
    }

    fun onCancelClick() {
        analyticsDispatcher.logCancel()
    }

    fun onBackClick() {
        analyticsDispatcher.logBack()
    }

    fun onChangeAddressClick() {
        analyticsDispatcher.logChangeAddress()
    }

    fun onConfirmDeliveryAddressClicked() {
        analyticsDispatcher.logConfirmAddress()
        val value = state.value
        // Confirmation needs a loaded user, a resolved location, no fetch in progress and a home
        // inside the service area. Otherwise startOrderSummary is reset to false.
        if (!value.isHomeOutsideServiceArea && value.user != null && !value.loading && value.location != null) {
            viewModelScope.launch(ioDispatcher) {
                // The non-null asserts rely on the checks above on the same snapshot value. The
                // user's fullName overwrites the location's before saving.
                norsaLiaRepository.addLocationToTemporaryNorsaLiaAppointment(value.location!!.copy(fullName = value.user!!.fullName))
            }
            // startOrderSummary is set right after the save is launched, not after it completes.
            _state.update { it.copy(startOrderSummary = true) }
        } else {
            resetStartOrderSummary()
        }
    }

    private fun getTempAppointment() {
        // With no temporary appointment, numberOfKeysSelected becomes null.
        val tempAppoint = norsaLiaRepository.temporaryNorsaLiaAppointment
        _state.update { it.copy(numberOfKeysSelected = tempAppoint?.selectedKeyCount) }
    }

    /**
     * Loading sets loading to true, Error clears it and shows the generic error, and Success
     * stores the user. Every Success emission starts a new location lookup.
     */
    private fun fetchUser() = getUser.userWithFlow
        .onEach { result ->
            when (result) {
                is RequestResult.Error -> {
                    _state.update { it.copy(loading = false, showGenericError = true) }
                }

                is RequestResult.Loading -> _state.update { it.copy(loading = true) }

                is RequestResult.Success -> {
                    _state.update { it.copy(user = result.data, loading = false) }
                    getHomeAddressInBusinessArea(result.data)
                }
            }
        }.launchIn(viewModelScope)

    // Missing house number or city in the home location fall back to the user's profile data
    private fun getHomeAddressInBusinessArea(user: User) = viewModelScope.launch(
        ioDispatcher
    ) {
        // The launch on ioDispatcher only wraps the subscribe call. The results arrive in the Rx
        // callbacks below.
        disposables.add(getUserHomeLocationUseCase.get(user)
            .subscribe(
                { location ->
                    val houseNumber = location.houseNumber.ifEmpty { user.houseNumber }
                    val city = location.city.ifEmpty { user.city }
                    // The zip code always comes from the profile, never from the location.
                    val zipCode = user.zipCode
                    _state.update {
                        // loading stays true so that confirming stays blocked until the
                        // service-area result arrives.
                        it.copy(
                            location = location.copy(
                                houseNumber = houseNumber, zipCode = zipCode, city = city
                            ),
                            loading = true
                        )
                    }
                    // Without a cached subscription, contractId is null. The service-area check is
                    // then skipped and the generic error is shown.
                    val contractId = getSelectedSubscription.selectedCachedSubscription?.businessUnitId
                    val subscriptionLocation =
                        contractId?.let { getLocationInsideServiceArea(it, location) }
                    // getLocationInsideServiceArea returns a non-null Job, so this branch is taken
                    // only when contractId is null.
                    if (subscriptionLocation == null)
                        _state.update { it.copy(loading = false, showGenericError = true) }
                }, { _ ->
                    _state.update { it.copy(showGenericError = true) }
                }))
    }

    /**
     * Queries with the location's longitude first, then latitude. The returned Job comes from
     * launchIn on viewModelScope.
     */
    private fun getLocationInsideServiceArea(
        contractId: String, location: Location
    ) = planningEngineRepository.getLocationInsideServiceArea(
        contractId, location.latLng.longitude, location.latLng.latitude
    ).onEach { result ->
        when (result) {
            is RequestResult.Error -> {
                _state.update { it.copy(loading = false, showGenericError = true) }
            }

            is RequestResult.Loading -> {}

            is RequestResult.Success -> {
                // Loading results are ignored here; loading was already set when the location was stored.
                _state.update {
                    // result.data is true when the point is inside the area, and it is stored
                    // inverted. For example, false gives isHomeOutsideServiceArea = true, which
                    // blocks confirmation.
                    val locationIsInBusinessArea =
                        result.data
                    it.copy(loading = false, isHomeOutsideServiceArea = !locationIsInBusinessArea)
                }
            }
        }

    }.launchIn(viewModelScope)



    /**
     * Also called when confirmation fails its checks, so a failed click leaves startOrderSummary
     * false.
     */
    fun resetStartOrderSummary() {
        _state.update { it.copy(startOrderSummary = false) }
    }
}
