/*
 * Abstract view model behind the swap time picker, which turns one timeslot request flow into
 * screen state and leaves the tracking hooks to subclasses. Each emission first passes through
 * onTimeslotsResult, which restarts an expiry timer, and is then mapped to a TimeslotResult
 * exposed through a restartable shared holder. A non-empty success also fills the summary
 * appointment from the swap, bike and user sources, and selecting a slot later adds the chosen
 * times to it. The error buttons dispatch a PickTimeListener so the matching abstract hook runs,
 * then reset the holder through resetStore.
 */
package app.planning.swap

import androidx.lifecycle.viewModelScope
import app.config.RequestResult
import app.config.durationMillis
import app.config.DateFormatter
import com.norbeto.data.models.SummaryAppointment
import com.norbeto.data.models.planning_engine.Timeslot
import com.norbeto.data.repositories.BikeSpecsRepository
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.GetUser
import com.norbeto.utils.hasErrorCodeFourHundredTen
import java.time.ZonedDateTime
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sharing.ObbeRaStateHolder
import sharing.shareRestartable
import viewmodel.BaseViewModel

abstract class PickTimeViewModel(
    private val planningSwapRepository: PlanningSwapRepository,
    private val bikeSpecsRepository: BikeSpecsRepository,
    planningEngineRepository: PlanningEngineRepository,
    getUser: GetUser,
) : BaseViewModel(getUser) {

    /**
     * Protected so subclasses can change screen fields, while views only see the read-only
     * viewState.
     */
    protected val state = MutableStateFlow(PickTimeBlockViewState())
    val viewState = state.asStateFlow()

    /**
     * Starts as a default SummaryAppointment. It is filled on each non-empty success and gets its
     * selected date and times on selection.
     */
    private val appointmentState = MutableStateFlow(SummaryAppointment())
    val summaryAppointment = appointmentState.asStateFlow()

    /**
     * The onEach side effect runs for every emission the store collects. Each emission cancels
     * the previous expiry timer, and each Success starts a new one.
     */
    private var expiryJob: Job? = null
    /**
     * This private flow is collected only by the timeSlotUiState builder, so the expiry timer runs
     * only while that holder collects.
     */
    private val timeslotsFlow = planningEngineRepository.getAvailableTimeslots()
        .onEach { timeslot -> onTimeslotsResult(timeslot) }

    /**
     * Starts as LoadingResult before the first upstream emission.
     */
    val timeSlotUiState: ObbeRaStateHolder<TimeslotResult> = flow<TimeslotResult> {
        timeslotsFlow.collect {
            val result = when (it) {
                is RequestResult.Loading -> {
                    TimeslotResult.LoadingResult
                }
                is RequestResult.Success -> {
                    // A success whose slot list is empty is shown as a GENERIC error, not as
                    // EMPTY_SLOTS, and leaves the appointment untouched.
                    if (it.data.second.isEmpty()) {
                        TimeslotResult.ErrorResult(
                            error = LogEventKind.GENERIC
                        )
                    } else {
                        // Runs before the SuccessResult is emitted, so the summary is already
                        // filled when the slots reach the screen. A null e-bike answer counts as
                        // false.
                        appointmentState.update { appointment ->
                            appointment.copy(
                                isMissing = planningSwapRepository.getIsDorleNoFlow(),
                                selectedIssues = planningSwapRepository.selectedIssues,
                                userEmail = getUser.getUserEmail(),
                                isEbike = bikeSpecsRepository.isAssetTypeEbike() ?: false,
                                isCheckUpFlow = planningSwapRepository.getIsCheckUpFlow(),
                                userAppointmentAddress = planningSwapRepository.tempLocation?.toFormattedString()
                            )
                        }

                        TimeslotResult.SuccessResult(
                            timeslots = it.data.second
                        )
                    }
                }
                is RequestResult.Error -> {
                    // Errors for which hasErrorCodeFourHundredTen is true become EMPTY_SLOTS, and
                    // every other error becomes GENERIC.
                    if (it.throwable.hasErrorCodeFourHundredTen()) {
                        TimeslotResult.ErrorResult(error = LogEventKind.EMPTY_SLOTS)
                    } else {
                        TimeslotResult.ErrorResult(error = LogEventKind.GENERIC)
                    }
                }
            }

            emit(result)
        }
    }.shareRestartable(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = TimeslotResult.LoadingResult
    )

    abstract fun onExpiredBannerShown()
    abstract fun onFullyBookedCallHelpdeskClicked()
    abstract fun onFullyBookedTryAgainClicked()
    abstract fun onUnableToLoadCallHelpdeskClicked()
    abstract fun onUnableToLoadTryAgainClicked()
    abstract fun onSelectionStarted()

    /**
     * Restarts the holder and clears the chosen slot. Despite its name, it does not touch the
     * loading flag.
     */
    private fun hideLoading() {
        resetStore()
        state.update { it.copy(selectedTimeslot = null) }
    }

    private fun onTimeslotsResult(result: RequestResult<Pair<ZonedDateTime, List<Timeslot>>>) {
        expiryJob?.cancel()
        expiryJob = null
        if (result is RequestResult.Success) {
            val now = ZonedDateTime.now()
            // Negative spans clamp to 0 and start no timer. For example, a span of 90000 ms gives
            // a delay of 91000 ms.
            val diff = max(0.0, durationMillis(now, result.data.first))
            if (diff > 0) {
                // Once the timeslots have expired, reset the selection and show the expired banner.
                expiryJob = viewModelScope.launch(Dispatchers.Main) {
                    delay(diff.toLong() + 1000L)
                    hideLoading()
                    state.update { it.copy(showTimeSlotExpiredBanner = true) }
                    // The banner flag is set before the hook runs, so subclasses see the banner
                    // already shown.
                    onExpiredBannerShown()
                }
            }
        }
    }

    fun handleCLosePopUpMessage() {
        viewModelScope.launch {
            state.update { it.copy(showTimeSlotExpiredBanner = false) }
        }
    }

    /**
     * The block runs through onError with the current holder value, and retry() is then called
     * whatever that value is.
     */
    fun handleOnCallHelpDeskClicked() {
        val action = object : PickTimeListener {
            override fun onSecondaryAction() = onUnableToLoadCallHelpdeskClicked()
            override fun onPrimaryAction() = onFullyBookedCallHelpdeskClicked()
        }

        // The secondary action tracks a failed load and the primary one a fully booked answer.
        TimeslotResult.ErrorResult.onError(timeSlotUiState.value) {
            it.dispatch(action)
        }

        retry()
    }

    /**
     * The hook runs synchronously before the coroutine starts. If no slot has the given id, the
     * selection and all three appointment fields are set to null.
     */
    fun onTimeSlotSelected(id: String) {
        onSelectionStarted()

        viewModelScope.launch {
            TimeslotResult.SuccessResult.onSuccess(timeSlotUiState.value) { timeslots ->
                val timeslot = timeslots.firstOrNull { it.id == id }

                state.update {
                    it.copy(selectedTimeslot = timeslot)
                }

                appointmentState.update {
                    it.copy(
                        selectedDate = timeslot?.startTime?.let { startTime ->
                            DateFormatter.formatDate(startTime, "EEEE dd MMMM")
                        },
                        selectedStartTime = timeslot?.startTime,
                        selectedEndTime = timeslot?.endTime
                    )
                }
            }
        }
    }

    /**
     * The listener is dispatched first, and the reset then happens in a coroutine, which also
     * clears any chosen slot.
     */
    fun onTryAgainClicked() {
        val action = object : PickTimeListener {
            // As above, the secondary action is for a failed load and the primary one for a fully
            // booked answer.
            override fun onSecondaryAction() = onUnableToLoadTryAgainClicked()
            override fun onPrimaryAction() = onFullyBookedTryAgainClicked()
        }

        TimeslotResult.ErrorResult.onError(timeSlotUiState.value) {
            it.dispatch(action)
        }

        viewModelScope.launch {
            hideLoading()
        }
    }

    /**
     * This is public, so callers outside subclasses can also restart the shared timeslot holder.
     */
    fun resetStore() {
        timeSlotUiState.restart()
    }

    /**
     * The default is false, so setLoading() with no argument clears the flag.
     */
    protected fun setLoading(isLoading: Boolean = false) {
        state.update { it.copy(loading = isLoading) }
    }
}
