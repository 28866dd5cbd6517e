/*
 * Runs a timeslot-picking screen. Each signal on a trigger channel re-fetches available timeslots,
 * and every network result is mapped to a Loading, Success or Error UI state. Alongside that it
 * keeps two mutable states: the pick screen's own state (selected slot, loading flag, expiry
 * banner) and an appointment summary. Any Success result schedules a delayed re-fetch for when its
 * expiry timestamp passes. Selecting a slot reads the current Success list and copies the chosen
 * times into the summary. The logging hooks do nothing unless a subclass overrides them.
 */
package com.norbeto.common.viewmodels

import androidx.lifecycle.viewModelScope
import com.norbeto.common.viewmodels.TimeSlotsUiState.Error.Companion.onErrorCallback
import com.norbeto.common.viewmodels.TimeSlotsUiState.Success.Companion.onSuccessCallback
import com.norbeto.data.models.SummaryAppointment
import com.norbeto.data.models.planning_engine.Timeslot
import com.norbeto.data.repositories.BikeSpecsRepository
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.GetUser
import com.norbeto.presentation.ui.base.BaseViewModel
import com.norbeto.presentation.ui.planswap.utils.stripDate
import com.norbeto.utils.NetworkCallExecutor
import com.norbeto.utils.TriggerChannel
import com.norbeto.utils.getMillisBetween
import com.norbeto.utils.hasErrorCodeFourHundredTen
import java.time.ZonedDateTime
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class TimeSlotViewModel(
    private val planningEngineRepository: PlanningEngineRepository,
    internal val planningSwapRepository: PlanningSwapRepository,
    internal val bikeSpecsRepository: BikeSpecsRepository,
    getUser: GetUser,
) : BaseViewModel(getUser) {

    /**
     * Holds the selected timeslot, the button loading flag and whether the expiry banner is shown.
     * Refreshes clear the selection, and expiry refreshes raise the banner.
     */
    val _pickTimeBlockViewState = MutableStateFlow(PickTimeBlockViewState())
    val pickTimeBlockViewState: StateFlow<PickTimeBlockViewState> =
        _pickTimeBlockViewState.asStateFlow()

    /**
     * Each send re-runs the repository fetch inside the observed flow below. It is closed when the
     * ViewModel is cleared.
     */
    private val triggerChannel = TriggerChannel()

    internal val _summaryAppointmentUiState = MutableStateFlow(SummaryAppointment())
    val summaryAppointmentUiState: StateFlow<SummaryAppointment> =
        _summaryAppointmentUiState.asStateFlow()

    /**
     * The upstream is collected only while someone subscribes. Until the first result arrives, the
     * state is Loading.
     */
    val timeSlotsUiState: StateFlow<TimeSlotsUiState> = triggerChannel
        .observe { planningEngineRepository.getAvailableTimeslots() }
        .onEach { executor ->
            delayRefreshTimeSlotsOnSuccess(executor)
        }
        .map { executor ->
            when (executor) {
                is NetworkCallExecutor.Loading -> TimeSlotsUiState.Loading
                is NetworkCallExecutor.Success -> {
                    // The pair's second value is the slot list. An empty list counts as a GENERIC
                    // error, and the summary is then left unchanged.
                    if (executor.data.second.isEmpty()) {
                        TimeSlotsUiState.Error(TimeSlotErrorState.GENERIC)
                    } else {
                        // These values are read when the slots arrive, so the summary reflects the
                        // repository state at that moment. A null e-bike answer is treated as
                        // false.
                        val isDorleNoFlow = planningSwapRepository.getIsDorleNoFlow()
                        val selectedIssues = planningSwapRepository.selectedIssues
                        val userEmail = getUser.getUserEmail()
                        val isEbike = bikeSpecsRepository.isAssetTypeEbike() ?: false
                        val isCheckUpFlow = planningSwapRepository.getIsCheckUpFlow()
                        val location = planningSwapRepository.tempLocation?.toFormattedString()

                        _summaryAppointmentUiState.update {
                            val updatedItem = it.copy(
                                isDorleNo = isDorleNoFlow,
                                selectedIssues = selectedIssues,
                                userEmail = userEmail,
                                isEbike = isEbike,
                                isCheckUpFlow = isCheckUpFlow,
                                location = location
                            )
                            updatedItem
                        }

                        TimeSlotsUiState.Success(executor.data.second)
                    }
                }

                is NetworkCallExecutor.Error -> {
                    // Errors matched by hasErrorCodeFourHundredTen become EMPTY_SLOTS. Every other
                    // failure becomes GENERIC, and the try-again and help-desk handlers log
                    // differently for each case.
                    if (executor.throwable.hasErrorCodeFourHundredTen()) {
                        TimeSlotsUiState.Error(TimeSlotErrorState.EMPTY_SLOTS)
                    } else {
                        TimeSlotsUiState.Error(TimeSlotErrorState.GENERIC)
                    }

                }
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            TimeSlotsUiState.Loading
        )

    override fun onCleared() {
        super.onCleared()
        // Closes the trigger so the observing flow stops once the ViewModel is gone.
        triggerChannel.close()
    }

    /**
     * The pair's first value is an expiry time, and diff is the number of milliseconds from now
     * until then, floored at 0. For example, if the expiry is 30 s away, diff is 30000. The job
     * waits 31000 ms, then re-fetches, clears the selection, shows the banner and logs. This runs
     * from onEach, so it happens even for an empty Success list.
     */
    private fun delayRefreshTimeSlotsOnSuccess(executor: NetworkCallExecutor<Pair<ZonedDateTime, List<Timeslot>>>) =
        (executor as? NetworkCallExecutor.Success)?.let { result ->
            val diff = max(
                0.0,
                getMillisBetween(ZonedDateTime.now(), result.data.first).toDouble()
            )
            // do not call again when we got 0 seconds
            if (diff > 0) {
                viewModelScope.launch(Dispatchers.IO) {
                    // The extra second makes the re-fetch happen after the expiry, not right on
                    // it.
                    delay(diff.toLong() + 1000)
                    onRefreshTimeslotsSuspend()
                    _pickTimeBlockViewState.update {
                        it.copy(
                            showTimeSlotExpiredBanner = true
                        )
                    }
                    logTimeSlotRefreshBarView()
                }
            }
        }

    /**
     * Sends the trigger first, then clears the selection so no slot from the previous list stays
     * selected.
     */
    internal suspend fun onRefreshTimeslotsSuspend() {
        triggerChannel.send()
        _pickTimeBlockViewState.update {
            it.copy(
                selectedTimeslot = null
            )
        }
    }

    /**
     * With no argument this switches the loading flag off.
     */
    protected fun updateBtnLoading(value: Boolean = false) {
        _pickTimeBlockViewState.update {
            it.copy(
                loading = value
            )
        }
    }

    fun onTryAgainClicked() {
        // Picks the matching log hook from the kind of the current error state. The refresh below
        // runs whatever that state is.
        onErrorCallback(timeSlotsUiState.value) {
            it.decideOnLogEvent(object : DecideOnLogEvent {
                override fun logEmptyTimeslots() {
                    logFullyBookedTimeSlotsTryAgain()
                }

                override fun logUnableToLoadTimeSlots() {
                    logUnableToLoadTimeSlotsTryAgain()
                }

            })
        }
        viewModelScope.launch {
            onRefreshTimeslotsSuspend()
        }
    }

    fun handleOnCallHelpDeskClicked() {
        onErrorCallback(timeSlotsUiState.value) {
            it.decideOnLogEvent(object : DecideOnLogEvent {
                override fun logEmptyTimeslots() {
                    logFullyBookedTimeSlotsCallHelpDesk()
                }

                override fun logUnableToLoadTimeSlots() {
                    logUnableToLoadTimeSlotsCallHelpDesk()
                }

            })
        }
        // The help-desk action runs after the logging, whatever the current state.
        onCallHelpDeskClicked()
    }

    fun handleCLosePopUpMessage() {
        viewModelScope.launch {
            _pickTimeBlockViewState.update {
                it.copy(
                    showTimeSlotExpiredBanner = false
                )
            }
        }

    }

    /**
     * Logs first, then reads the current Success list. A click made while the state is Loading or
     * Error therefore changes nothing beyond the log.
     */
    fun onTimeSlotSelected(id: String) {
        onTimeSlotSelectedLogEvent()

        viewModelScope.launch {
            onSuccessCallback(timeSlotsUiState.value) { timeslots ->
                val selectedTimeslot = timeslots.firstOrNull { it.id == id }
                _pickTimeBlockViewState.update {
                    val updatedItem = it.copy(
                        selectedTimeslot = selectedTimeslot
                    )
                    updatedItem
                }
                val startTime = selectedTimeslot?.startTime
                val endTime = selectedTimeslot?.endTime
                // Formatted with the full weekday, day-of-month and full month name pattern.
                val date = selectedTimeslot?.startTime?.stripDate("EEEE dd MMMM")

                _summaryAppointmentUiState.update {
                    val updatedItem = it.copy(
                        date = date,
                        startTime = startTime,
                        endTime = endTime
                    )
                    updatedItem
                }
            }
        }

    }

    /**
     * Default no-op hooks; subclasses override them to log analytics events.
     */
    open fun onTimeSlotSelectedLogEvent() = Unit

    open fun logFullyBookedTimeSlotsCallHelpDesk() = Unit

    open fun logFullyBookedTimeSlotsTryAgain() = Unit

    open fun logUnableToLoadTimeSlotsCallHelpDesk() = Unit

    open fun logUnableToLoadTimeSlotsTryAgain() = Unit

    /**
     * Called after each expiry-driven refresh, once the banner has been raised.
     */
    open fun logTimeSlotRefreshBarView() = Unit
}
