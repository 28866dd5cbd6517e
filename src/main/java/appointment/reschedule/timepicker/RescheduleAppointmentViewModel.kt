/*
 * Lets the user pick a new time for an existing appointment, reusing PickTimeViewModel's slot
 * loading and selection. The state starts with the location of the repository's temporary
 * appointment. addSelectedTimeslot writes the chosen slot into that temporary appointment before
 * confirmAppointment sends it. The confirmation flow is collected in viewModelScope. Success
 * returns to the main module. A 404 or 410 error shows an expired or unavailable state whose retry
 * runs the caller's callback. Any other error goes to handleError with a retry that restarts
 * confirmation. Most actions also log an analytics event.
 */
package appointment.reschedule.timepicker

import com.norbeto.analytics.reschedule_appointment.RescheduleAppointmentAnalyticsDispatcher
import analytics3.SlotAnalytics
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import app.config.RequestResult
import com.norbeto.utils.hasErrorCodeFourHundredFour
import com.norbeto.utils.hasErrorCodeFourHundredTen
import app.navigation.NavigationDestination
import app.planning.swap.PickTimeViewModel
import com.norbeto.data.repositories.BikeSpecsRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.GetUser
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class RescheduleAppointmentViewModel(
    private val planningEngineRepository: PlanningEngineRepository,
    private val analyticsDispatcher: RescheduleAppointmentAnalyticsDispatcher,
    private val timeSlotsAnalyticsDispatcher: SlotAnalytics,
    private val navigatorRepository: NavigatorRepository,
    planningSwapRepository: PlanningSwapRepository,
    bikeSpecsRepository: BikeSpecsRepository,
    getUser: GetUser,
) : PickTimeViewModel(
    planningSwapRepository = planningSwapRepository,
    bikeSpecsRepository = bikeSpecsRepository,
    planningEngineRepository = planningEngineRepository,
    getUser = getUser
) {
    /**
     * Holds the latest confirmation collection so cancelConfirmation can stop it; each
     * observeConfirmation call replaces it.
     */
    private var confirmationJob: Job? = null

    init {
        // Null when no temporary appointment is stored, leaving the state's location null.
        val location = planningEngineRepository.getTemporaryAppointment()?.location
        state.update {
            it.copy(
                location = location
            )
        }
    }

    override fun onFullyBookedCallHelpdeskClicked() {
        timeSlotsAnalyticsDispatcher.onFullyBookedCallHelpdeskClicked()
    }

    override fun onFullyBookedTryAgainClicked() {
        timeSlotsAnalyticsDispatcher.onFullyBookedTryAgainClicked()
    }

    override fun onExpiredBannerShown() {
        timeSlotsAnalyticsDispatcher.onPlanningRefreshClicked()
    }

    override fun onUnableToLoadCallHelpdeskClicked() {
        timeSlotsAnalyticsDispatcher.onUnableToLoadCallHelpdeskClicked()
    }

    override fun onUnableToLoadTryAgainClicked() {
        timeSlotsAnalyticsDispatcher.onUnableToLoadTryAgainClicked()
    }

    override fun onSelectionStarted() {
        val selectedTimeslot = viewState.value.selectedTimeslot
        // With no slot selected the safe call gives null, so the logged value is the text "null".
        analyticsDispatcher.logSelectedTime(selectedTimeslot?.toFormattedTimeslot().toString())
    }

    fun onCloseClicked() {
        analyticsDispatcher.logCancel()
    }

    private fun observeConfirmation(onTimeSlotRetry: () -> Unit = {}) {
        // Logged on every call, including the restarts triggered from handleError's retry.
        analyticsDispatcher.logSummaryConfirm()
        confirmationJob = planningEngineRepository.confirmAppointment().onEach { result ->
            when (result) {
                is RequestResult.Loading -> {
                    setLoading(true)
                }

                is RequestResult.Success -> {
                    setLoading()
                    // popUpTo the main route with inclusive = true clears that route and every
                    // reschedule screen above it, so back does not return to the picker after
                    // success.
                    val options = navOptions {
                        popUpTo(NavigationDestination.MainModuleRoute.route) {
                            inclusive = true
                        }
                    }
                    navigatorRepository.navigateTo(NavigationDestination.MainModuleRoute, options)
                }

                is RequestResult.Error -> {
                    setLoading()
                    val error = result.throwable
                    when {
                        // A 404 is shown as an expired slot and a 410 as a slot taken by someone
                        // else. Both retries clear the state before invoking the caller's
                        // callback.
                        error.hasErrorCodeFourHundredFour() -> {
                            setState(
                                TimeSlotExpired {
                                    resetState()
                                    onTimeSlotRetry()
                                }
                            )
                        }

                        error.hasErrorCodeFourHundredTen() -> {
                            setState(
                                TimeSlotUnavailable {
                                    resetState()
                                    onTimeSlotRetry()
                                }
                            )
                        }

                        else -> {
                            // This retry starts a new confirmation with the same callback
                            // that was given to confirmAppointment.
                            handleError(error) {
                                observeConfirmation(onTimeSlotRetry)
                                resetState()
                            }
                        }
                    }
                }

                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    fun cancelConfirmation() {
        analyticsDispatcher.logSummaryCancel()
        // Loading is cleared here because a cancelled collection never reaches the Success or
        // Error branches that would call setLoading().
        state.update { it.copy(loading = false) }
        // Null if no confirmation was ever started; only a still-running job is cancelled.
        confirmationJob?.let {
            if (it.isActive) it.cancel()
        }
    }

    /**
     * The callback runs only when the chosen slot expired or was booked by someone else.
     */
    fun confirmAppointment(onTimeSlotRetry: () -> Unit) {
        observeConfirmation(onTimeSlotRetry)
    }

    fun addSelectedTimeslot() {
        // Continue is logged even when nothing is selected, in which case the temporary
        // appointment is left unchanged.
        analyticsDispatcher.logContinue()
        val selectedTimeslot = viewState.value.selectedTimeslot
        selectedTimeslot?.let { timeslot ->
            planningEngineRepository.addTimeslotToTemporaryAppointment(timeslot = timeslot)
        }
    }

    fun onLifecycleResume() {
        // Called on every resume, so coming back to the screen logs another screen view.
        analyticsDispatcher.logScreenView()
    }

    fun onBackClicked() {
        analyticsDispatcher.logBack()
    }
}
