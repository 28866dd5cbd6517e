/*
 * Drives the address confirmation screen. On creation it reads the cached temporary appointment's
 * location, puts it in state and, with the selected cached subscription's business unit id, asks
 * whether that location lies inside the service area. Continue fetches the user through a flow and
 * then creates an appointment for that user, sending a navigation event on success. All three
 * requests map Loading, Error and Success onto the one state flow, so they share the loading and
 * error fields and the latest update wins.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.confirm_address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.R
import com.norbeto.analytics.planning_engine.confirm_address.AppointmentConfirmAddressAnalyticsDispatcher
import com.norbeto.data.models.Location
import com.norbeto.data.models.User
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.utils.NetworkCallExecutor
import com.norbeto.utils.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AppointmentConfirmAddressViewModel @Inject constructor(
    private val planningEngineRepository: PlanningEngineRepository,
    private val userRepository: UserRepository,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val analyticsDispatcher: AppointmentConfirmAddressAnalyticsDispatcher,
) : ViewModel() {

    companion object {
        private val GENERAL_ERROR = R.string.general_error
    }

    /**
     * Exposed read-only through state; each change goes through update, which applies its copy
     * atomically even when the IO coroutine and main-thread collectors write at once.
     */
    private val _state = MutableStateFlow(AppointmentConfirmAddressViewModelState())
    val state: StateFlow<AppointmentConfirmAddressViewModelState> = _state

    /**
     * Kept only so onContinueClicked can cancel a running user collection and skip clicks while an
     * appointment request is still active.
     */
    private var userJob: Job? = null
    private var appointmentJob: Job? = null

    fun logScreenView() = analyticsDispatcher.logLocationConfirmationScreenView()

    val navigateToSwapBlocksActivity = SingleEvent()

    private fun navigateToSwapBlocksActivity(): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            navigateToSwapBlocksActivity.send()
        }
    }

    /**
     * Runs once per view model instance, so a configuration change that keeps the view model does
     * not repeat the lookup.
     */
    init {
        getTemporaryAppointment()
    }

    fun logLocationConfirmationBack() = analyticsDispatcher.logLocationConfirmationBack()

    fun onContinueClicked() {
        analyticsDispatcher.logLocationConfirmationContinue()
        // A click while an appointment is being created is ignored. Each other click replaces the
        // user collection of earlier clicks, which stops after its first user.
        if (appointmentJob?.isActive == true) return
        userJob?.cancel()
        userJob = doActionWithUser { user ->
            userJob?.cancel()
            if (appointmentJob?.isActive != true) appointmentJob = createAppointmentWithUser(user)
        }
    }

    fun hideError() {
        _state.update { it.copy(error = null) }
    }

    /**
     * Longitude and latitude come from the location's latLng; isInsideServiceArea stays null until
     * a Success stores its Boolean, so the screen can tell unknown apart from outside.
     */
    private fun getLocationIsInsideServiceArea(
        businessUnitId: String,
        location: Location,
    ): Job {
        return planningEngineRepository.getLocationInsideServiceArea(
            businessUnitId = businessUnitId,
            longitude = location.latLng.longitude,
            latitude = location.latLng.latitude,
        ).onEach {
            when (it) {
                is NetworkCallExecutor.Error -> {
                    _state.update { state -> state.copy(error = GENERAL_ERROR, loading = false) }
                }
                is NetworkCallExecutor.Loading -> {
                    _state.update { state -> state.copy(loading = true) }
                }
                is NetworkCallExecutor.Success -> {
                    _state.update { state -> state.copy(loading = false, isInsideServiceArea = it.data) }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * A missing appointment, missing location or missing business unit id each end in the general
     * error, and no service-area request is made.
     */
    private fun getTemporaryAppointment(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val location = planningEngineRepository.getTemporaryAppointment()?.location
            location?.let { confirmedLocation ->
                _state.update { state -> state.copy(location = confirmedLocation) }
                val businessUnitId = getSelectedSubscription.getSelectedCachedSubscription()?.businessUnitId

                if (businessUnitId != null) {
                    // This flow is launched in viewModelScope, so it keeps running after this IO
                    // coroutine ends.
                    getLocationIsInsideServiceArea(
                        location = confirmedLocation,
                        businessUnitId = businessUnitId
                    )
                } else {
                    _state.update { state -> state.copy(error = GENERAL_ERROR) }
                }
            } ?: _state.update { state -> state.copy(error = GENERAL_ERROR) }
        }
    }

    /**
     * The action runs on every Success, not just the first, so a caller that wants one user must
     * cancel the returned job, as onContinueClicked does.
     */
    private fun doActionWithUser(action: (user: User) -> Unit): Job {
        return userRepository.getUserWithFlow().onEach { result ->
            when (result) {
                is NetworkCallExecutor.Error -> {
                    _state.update { it.copy(error = GENERAL_ERROR, loading = false) }
                }
                is NetworkCallExecutor.Loading -> {
                    _state.update { it.copy(loading = true) }
                }
                is NetworkCallExecutor.Success -> {
                    _state.update { it.copy(loading = false) }
                    action.invoke(result.data)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The subscription is read from cache at call time and may be null. Loading emissions leave
     * state unchanged, and the user lookup has already set loading to false by the time this runs.
     */
    private fun createAppointmentWithUser(user: User): Job {
        return planningEngineRepository.createAppointment(
            user = user,
            subscription = getSelectedSubscription.getSelectedCachedSubscription()
        ).onEach {
            when (it) {
                is NetworkCallExecutor.Error -> {
                    _state.update { state -> state.copy(error = GENERAL_ERROR, loading = false) }
                }
                is NetworkCallExecutor.Loading -> Unit
                is NetworkCallExecutor.Success -> {
                    _state.update { state -> state.copy(loading = false) }
                    // Loading is cleared before the navigation event is sent.
                    navigateToSwapBlocksActivity()
                }
            }
        }.launchIn(viewModelScope)
    }
}
