/*
 * Drives the screen that confirms a temporarily held appointment. On creation it copies the held
 * appointment from the planning repository into one StateFlow and arms a timer that flags the
 * timeslot as expired. Button handlers log analytics, then confirm the appointment, fetch the user
 * for a helpdesk call, or go back to the timeslot list. Every repository flow maps its Loading,
 * Error and Success results onto the loading and error flags. Navigation goes out through one-shot
 * events rather than through state.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.confirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.analytics.planning_engine.confirm_appointment.AppointmentConfirmAnalyticsDispatcher
import com.norbeto.data.models.User
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.utils.DelayedJob
import app.config.RequestResult
import com.norbeto.utils.SingleEvent
import com.norbeto.utils.SingleEventWithContent
import com.norbeto.utils.getMillisBetween
import com.norbeto.utils.hasErrorCodeFourHundredFour
import com.norbeto.utils.hasErrorCodeFourHundredTen
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.ZonedDateTime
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
class AppointmentConfirmViewModel @Inject constructor(
    private val plannerEngineRepository: PlanningEngineRepository,
    private val userRepository: UserRepository,
    private val analyticsDispatcher: AppointmentConfirmAnalyticsDispatcher
) : ViewModel() {

    /**
     * Single source of screen state; every change goes through update with copy, so flags not
     * named in a change keep their values.
     */
    private val _state = MutableStateFlow(AppointmentConfirmViewModelState())
    val state: StateFlow<AppointmentConfirmViewModelState> = _state

    val navigateToHomeActivity = SingleEvent()
    val navigateToNativeCallActivity = SingleEventWithContent<User>()
    val navigateBackToTimeSlotsActivity = SingleEvent()

    /**
     * Runs once per ViewModel instance, so state and the expiry timer are set before the screen
     * first collects state.
     */
    init {
        getAppointmentLocation()
    }

    /**
     * Each navigation helper sends its event from a coroutine started on Dispatchers.Main,
     * whatever context the caller is in.
     */
    private fun navigateToHomeActivity(): Job = viewModelScope.launch(Dispatchers.Main) {
        navigateToHomeActivity.send()
    }

    private fun navigateToNativeCallActivity(user: User) = viewModelScope.launch(Dispatchers.Main) {
        navigateToNativeCallActivity.send(user)
    }

    private fun navigateBackToTimeSlotsActivity() = viewModelScope.launch(Dispatchers.Main) {
        navigateBackToTimeSlotsActivity.send()
    }

    fun logScreenView() {
        analyticsDispatcher.logAppointmentConfirmScreenView()
    }

    fun logBackEvent() {
        analyticsDispatcher.logAppointmentConfirmBack()
    }

    fun onConfirmClicked() {
        analyticsDispatcher.logAppointmentConfirmContinue()
        confirmAppointment()
    }

    /**
     * Analytics counts a retry only while the generic error is showing. Both the generic-error and
     * expired flags are cleared before the request is sent again.
     */
    fun onTryAgainClicked() {
        if (state.value.showGenericError) {
            analyticsDispatcher.logAppointmentTryAgain()
        }
        _state.update {
            it.copy(
                showGenericError = false,
                showTimeslotExpired = false
            )
        }
        confirmAppointment()
    }

    fun onHelpdeskClicked() {
        if (state.value.showGenericError) {
            analyticsDispatcher.logAppointmentCallHelpdesk()
        }
        // Each click starts a new collection of the user flow. Navigation happens only once a
        // Success arrives.
        doActionWithUser { user -> navigateToNativeCallActivity(user) }
    }

    fun onChooseNewTimeSlotClicked() {
        navigateBackToTimeSlotsActivity()
    }

    /**
     * Loading sets the spinner, and Error replaces it with the generic error. Success clears
     * loading first and then runs action with the user. The collection is tied to viewModelScope
     * and is cancelled when the ViewModel is cleared.
     */
    private fun doActionWithUser(action: (User) -> Unit) = userRepository.getUserWithFlow()
        .onEach {
            when (it) {
                is RequestResult.Error -> {
                    _state.update { state -> state.copy(loading = false, showGenericError = true) }
                }
                is RequestResult.Loading -> {
                    _state.update { state -> state.copy(loading = true) }
                }
                is RequestResult.Success -> {
                    _state.update { state -> state.copy(loading = false) }
                    action(it.data)
                }
            }
        }.launchIn(viewModelScope)

    private fun getAppointmentLocation() {
        // The result may be null; then location, timeslot, issues and expireDate all become null,
        // and the timer below marks the slot expired at once.
        val temporaryAppointment = plannerEngineRepository.getTemporaryAppointment()
        _state.update {
            it.copy(
                location = temporaryAppointment?.location,
                timeslot = temporaryAppointment?.selectedTimeslot,
                issues = temporaryAppointment?.issues,
                expireDate = temporaryAppointment?.expireDate
            )
        }
        // Reads expireDate back from state after the update, so the timer uses exactly what the
        // screen holds.
        setUpdateOnExpireTimer(state.value.expireDate)
    }

    private fun setUpdateOnExpireTimer(time: ZonedDateTime?) {
        val expireDateMillis = time?.let { zonedDateTime ->
            val now = ZonedDateTime.now()
            getMillisBetween(now, zonedDateTime)
        }

        // A missing or already passed expire date counts as expired right away
        if (expireDateMillis != null && expireDateMillis > 0) {
            // Example: expiry 30 seconds ahead gives 30000 ms, so the job fires after 31000 ms,
            // one second past the expiry moment.
            val dutaExpireTime: Long = expireDateMillis.toLong() + 1000
            DelayedJob(delay = dutaExpireTime) {
                onTimeslotsExpired()
            }
        } else {
            onTimeslotsExpired()
        }
    }

    /**
     * Also clears expireDate and the generic error, so only the expired message is shown.
     */
    private fun onTimeslotsExpired() {
        _state.update {
            it.copy(
                expireDate = null,
                showGenericError = false,
                showTimeslotExpired = true
            )
        }
    }

    /**
     * A 404 error is treated as an expired timeslot and a 410 error as an unavailable one. Any
     * other error shows the generic error. Success clears loading and then navigates home.
     */
    private fun confirmAppointment() = plannerEngineRepository
        .confirmAppointment()
        .onEach {
            when (it) {
                is RequestResult.Error -> when {
                    it.throwable.hasErrorCodeFourHundredFour() -> {
                        _state.update { state ->
                            state.copy(
                                loading = false,
                                showTimeslotExpired = true
                            )
                        }
                    }
                    it.throwable.hasErrorCodeFourHundredTen() -> {
                        _state.update { state ->
                            state.copy(
                                loading = false,
                                showTimeslotUnavailable = true
                            )
                        }
                    }
                    else -> {
                        _state.update { state ->
                            state.copy(
                                loading = false,
                                showGenericError = true
                            )
                        }
                    }
                }
                is RequestResult.Loading -> {
                    _state.update { state -> state.copy(loading = true) }
                }
                is RequestResult.Success -> {
                    _state.update { state -> state.copy(loading = false) }
                    navigateToHomeActivity()
                }
            }
        }.launchIn(viewModelScope)
}
