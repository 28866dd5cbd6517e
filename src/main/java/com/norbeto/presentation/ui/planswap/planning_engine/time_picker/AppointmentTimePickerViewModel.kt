/*
 * Drives a time-slot picker screen used both for booking a new appointment and for rescheduling
 * one, keeping everything the screen shows in one state flow. On resume it logs a screen view,
 * copies the location of the repository's temporary appointment into state and starts loading
 * slots. A successful load stores the slots, writes their expiry time into the temporary
 * appointment and schedules a reload once they expire. Continuing with a selected slot writes it
 * into the temporary appointment, then either navigates to confirmation or, when rescheduling,
 * opens a bottom sheet whose confirm call also runs here. Error dialogs get action objects that
 * call back into this view model. Call updatePlanningMode before onActivityResume, since analytics
 * and navigation branch on that flag.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.time_picker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.R
import com.norbeto.analytics.planning_engine.time_picker.AppointmentTimePickerAnalyticsDispatcher
import com.norbeto.analytics.reschedule_appointment.RescheduleAppointmentAnalyticsDispatcher
import com.norbeto.data.models.Location
import com.norbeto.data.models.User
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.presentation.components.dialog.DialogActions
import com.norbeto.utils.DelayedJob
import app.config.RequestResult
import com.norbeto.utils.SingleEvent
import com.norbeto.utils.SingleEventWithContent
import com.norbeto.utils.getMillisBetween
import com.norbeto.utils.hasErrorCodeFourHundredFour
import com.norbeto.utils.hasErrorCodeFourHundredTen
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import retrofit2.HttpException

class AppointmentTimePickerViewModel @Inject constructor(
    private val planningEngineRepository: PlanningEngineRepository,
    private val userRepository: UserRepository,
    private val analyticsDispatcher: AppointmentTimePickerAnalyticsDispatcher,
    private val rescheduleAnalyticsDispatcher: RescheduleAppointmentAnalyticsDispatcher,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    companion object {
        /**
         * String resource used as the error for every failure that is not mapped to a more
         * specific state.
         */
        private val GENERAL_ERROR = R.string.general_error
    }

    /**
     * Every change goes through update, which applies each copy atomically even when collectors on
     * the IO dispatcher write at the same time.
     */
    internal val _state = MutableStateFlow(AppointmentTimePickerViewModelState())
    /**
     * Holds the most recently started confirm call so that onCancelBottomSheetClicked can cancel
     * it.
     */
    private var job: Job? = null

    val state: StateFlow<AppointmentTimePickerViewModelState> = _state

    /**
     * One-shot navigation events; the private senders below always emit them on the main
     * dispatcher, even when called from IO work.
     */
    val navigateToAppointmentConfirmScreen = SingleEvent()
    val navigateToHomeActivity = SingleEvent()
    val navigateToNativeCallActivity = SingleEventWithContent<User>()

    private fun navigateToAppointmentConfirmScreen() = viewModelScope.launch(Dispatchers.Main) {
        navigateToAppointmentConfirmScreen.send()
    }

    internal fun navigateToNativeCallActivity(user: User) = viewModelScope.launch(Dispatchers.Main) {
        navigateToNativeCallActivity.send(user)
    }

    internal fun navigateToHomeActivity() = viewModelScope.launch(Dispatchers.Main) {
        navigateToHomeActivity.send()
    }

    /**
     * Runs on every resume, and each run launches a new timeslot collection in viewModelScope.
     */
    fun onActivityResume() {
        if (state.value.isRescheduleAppointment) {
            rescheduleAnalyticsDispatcher.logScreenView()
        } else {
            analyticsDispatcher.logTimeSlotsScreenView()
        }

        // A missing temporary appointment stores a null location.
        val appointment = planningEngineRepository.getTemporaryAppointment()
        updateLocation(appointment?.location)
        getAvailableTimeslots()
    }

    private fun updateLocation(location: Location?) {
        _state.update { it.copy(location = location) }
    }

    fun updatePlanningMode(isRescheduleAppointment: Boolean) {
        _state.update { it.copy(isRescheduleAppointment = isRescheduleAppointment) }
    }

    fun onBackButtonClick() {
        if (state.value.isRescheduleAppointment) {
            rescheduleAnalyticsDispatcher.logBack()
        } else {
            analyticsDispatcher.logTimeSlotsBack()
            cancelAppointment()
        }
    }

    /**
     * An unknown id clears the selection, and analytics then receives the text "null", because
     * toString on a null value gives that string.
     */
    fun onTimeslotClicked(id: String) {
        val timeslot = state.value.timeslots.find { it.id == id }
        _state.update { state ->
            state.copy(selectedTimeslot = timeslot)
        }
        if (state.value.isRescheduleAppointment) {
            rescheduleAnalyticsDispatcher.logSelectedTime(timeslot?.toFormattedTimeslot().toString())
        } else {
            analyticsDispatcher.logSelectedTimeSlot(timeslot?.toFormattedTimeslot().toString())
        }
    }

    /**
     * Resets both progress flags before cancelling, so the sheet stops showing progress even if
     * the job has already finished.
     */
    fun onCancelBottomSheetClicked() {
        rescheduleAnalyticsDispatcher.logSummaryCancel()
        // This clears isLoading and isConfirming, where the confirmation flow tracks its
        // progress.
        _state.update { state ->
            state.copy(loading = false, isConfirming = false)
        }
        job?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
    }

    /**
     * Confirms the rescheduled appointment. Loading sets isConfirming. A 404 shows the
     * expired-slot modal, a 410 the unavailable-slot modal and any other error the generic modal;
     * every error clears isConfirming. Success clears it and navigates home. The callback reaches
     * only the no-timeslots dialogs, so their positive action can close the sheet.
     */
    fun confirmAppointmentOnReschedule(
        onCloseBottomModalSheet: () -> Unit = {}
    ) {
        rescheduleAnalyticsDispatcher.logSummaryConfirm()
        // Collection runs on the injected IO dispatcher; navigation is moved back to the main
        // dispatcher by navigateToHomeActivity.
        job = viewModelScope.launch(ioDispatcher) {
            planningEngineRepository.confirmAppointment().collect {
                when (it) {
                    is RequestResult.Error -> when {
                        it.throwable.hasErrorCodeFourHundredFour() -> {
                            _state.update { state ->
                                state.copy(
                                    modalState = ModalErrorStates.TimeSlotExpired(
                                        NoTimeslotsDialogActionImpl(onCloseBottomModalSheet)
                                    ),
                                    isConfirming = false
                                )
                            }
                        }

                        it.throwable.hasErrorCodeFourHundredTen() -> {
                            _state.update { state ->
                                state.copy(
                                    modalState = ModalErrorStates.TimeSlotUnavailable(
                                        NoTimeslotsDialogActionImpl(onCloseBottomModalSheet)
                                    ),
                                    isConfirming = false
                                )
                            }
                        }

                        else -> {
                            _state.update { state ->
                                state.copy(
                                    modalState = ModalErrorStates.GenericError(
                                        GenericErrorStateImpl()
                                    ),
                                    isConfirming = false
                                )
                            }
                        }
                    }

                    is RequestResult.Loading -> {
                        _state.update { state ->
                            state.copy(isConfirming = true)
                        }
                    }

                    is RequestResult.Success -> {
                        _state.update { state ->
                            state.copy(
                                isConfirming = false
                            )
                        }
                        navigateToHomeActivity()
                    }
                }
            }
        }
    }

    /**
     * Does nothing when no slot is selected, so neither analytics nor navigation fire.
     */
    fun onContinueClicked(onOpenModalSheet: () -> Unit) {
        state.value.selectedTimeslot?.let {
            planningEngineRepository.addTimeslotToTemporaryAppointment(it)
            if (state.value.isRescheduleAppointment) {
                rescheduleAnalyticsDispatcher.logContinue()
                onOpenModalSheet()
            } else {
                analyticsDispatcher.logTimeSlotsContinue()
                navigateToAppointmentConfirmScreen()
            }
        }
    }

    fun onHideTimeslotsRefreshed() {
        _state.update { state ->
            state.copy(showTimeslotsRefreshedBanner = false)
        }
    }

    /**
     * The event is logged first because decideEventOnClick reads error and noTimeslotsAvailable,
     * which the next line resets before reloading.
     */
    fun onTryAgainClicked() {
        decideEventOnClick(true)
        _state.update { it.copy(error = null, expireDate = null, noTimeslotsAvailable = false) }
        getAvailableTimeslots()
    }

    /**
     * Logs the help-desk event, then fetches the user and opens the call screen only if that fetch
     * succeeds.
     */
    fun onHelpdeskClicked() {
        decideEventOnClick(false)
        doActionWithUser {
            navigateToNativeCallActivity(it)
        }
    }

    /**
     * A load error takes priority over the fully booked state; when neither is set, no event is
     * logged.
     */
    private fun decideEventOnClick(isTryAgainButtonClicked: Boolean) {
        when {
            state.value.error != null -> {
                logUnableToLoadTimeSlotsActionEvents(
                    isButtonClicked = isTryAgainButtonClicked
                )
            }

            state.value.noTimeslotsAvailable -> {
                logFullyBookedTimeSlotsActionEvents(
                    isButtonClicked = isTryAgainButtonClicked
                )
            }
        }
    }

    private fun logFullyBookedTimeSlotsActionEvents(isButtonClicked: Boolean) {
        when (isButtonClicked) {
            true -> analyticsDispatcher.logFullyBookedTimeSlotsTryAgain()
            false -> analyticsDispatcher.logFullyBookedTimeSlotsCallHelpDesk()
        }
    }

    private fun logUnableToLoadTimeSlotsActionEvents(isButtonClicked: Boolean) {
        when (isButtonClicked) {
            true -> analyticsDispatcher.logUnableToLoadTimeSlotsTryAgain()
            false -> analyticsDispatcher.logUnableToLoadTimeSlotsCallHelpDesk()
        }
    }

    /**
     * Fetches the current user and passes it to the action only on success. A failure puts the
     * general error on the screen and clears loading. Returns the collection job.
     */
    private fun doActionWithUser(action: (User) -> Unit) =
        userRepository.getUserWithFlow().onEach { networkExecutor ->
            when (networkExecutor) {
                is RequestResult.Error -> {
                    _state.update { state -> state.copy(error = GENERAL_ERROR, loading = false) }
                }

                is RequestResult.Loading -> {
                    _state.update { state -> state.copy(loading = true) }
                }

                is RequestResult.Success -> {
                    _state.update { state -> state.copy(loading = false) }
                    action(networkExecutor.data)
                }
            }
        }.launchIn(viewModelScope)

    fun hideModal() {
        _state.update {
            it.copy(modalState = ModalErrorStates.None)
        }
    }

    /**
     * The success payload pairs the slots' expiry time (first) with the slot list (second).
     */
    private fun getAvailableTimeslots() =
        planningEngineRepository.getAvailableTimeslots().onEach { networkExecutor ->
            when (networkExecutor) {
                is RequestResult.Error -> {
                    // A 410 counts as fully booked rather than a failure; every other throwable,
                    // including non-HTTP ones, shows the general error.
                    if (networkExecutor.throwable is HttpException && networkExecutor.throwable.code() == 410) {
                        _state.update { state ->
                            state.copy(
                                loading = false,
                                noTimeslotsAvailable = true
                            )
                        }
                    } else {
                        _state.update { state ->
                            state.copy(
                                error = GENERAL_ERROR,
                                loading = false
                            )
                        }
                    }
                }

                is RequestResult.Loading -> {
                    _state.update { state -> state.copy(loading = true) }
                }

                is RequestResult.Success -> {
                    // An empty list is treated like the 410 case, and no expiry timer is
                    // scheduled.
                    if (networkExecutor.data.second.isEmpty()) {
                        _state.update { state -> state.copy(loading = false, noTimeslotsAvailable = true) }
                    } else {
                        _state.update { state ->
                            state.copy(
                                timeslots = networkExecutor.data.second,
                                loading = false
                            )
                        }
                        // The expiry is kept on the temporary appointment next to the slot that
                        // continuing will add.
                        with(planningEngineRepository) {
                            addTimeslotExpireDateToTemporaryAppointment(networkExecutor.data.first)
                        }
                        setUpdateOnExpireTimer(networkExecutor.data.first)
                    }
                }
            }
        }.launchIn(viewModelScope)

    /**
     * For example, an expiry 90,000 ms ahead schedules the reload after 91,000 ms. An expiry that
     * is now or already past reloads at once, which cannot loop, because a reload only re-arms the
     * timer when it gets a new expiry.
     */
    private fun setUpdateOnExpireTimer(time: ZonedDateTime) {
        val now = ZonedDateTime.now()
        val difference = getMillisBetween(now, time)

        if (difference > 0) {
            // Refresh one second after the timeslots expire
            DelayedJob(delay = difference.toLong() + 1000L) {
                onTimeslotsExpired()
            }
        } else {
            onTimeslotsExpired()
        }
    }

    /**
     * Clears error and fully-booked flags so the reload starts from a neutral screen.
     * getAvailableTimeslots only launches the collection, so the banner is set before the new
     * slots arrive.
     */
    private fun onTimeslotsExpired() {
        _state.update {
            it.copy(error = null, expireDate = null, noTimeslotsAvailable = false)
        }
        getAvailableTimeslots()
        _state.update { state ->
            state.copy(showTimeslotsRefreshedBanner = true)
        }
        // Reads the banner flag set just above, so the refresh-bar view is logged alongside each
        // automatic refresh.
        if (hasTimeSlotsRefreshed()) {
            analyticsDispatcher.logTimeSlotRefreshBarView()
        }
    }

    /**
     * Fire-and-forget: emissions are collected but ignored, so a failed cancel leaves no trace in
     * state.
     */
    private fun cancelAppointment() =
        planningEngineRepository.cancelAppointment().onEach {
        }.launchIn(viewModelScope)

    /**
     * Reused as the condition for logging the refresh-bar view.
     */
    private fun hasTimeSlotsRefreshed() = state.value.showTimeslotsRefreshedBanner

    /**
     * Actions for the generic confirm-error dialog. Positive retries the confirm with the default
     * no-op sheet callback, dismiss hides the modal, and negative fetches the user to open the
     * call screen.
     */
    inner class GenericErrorStateImpl : DialogActions {
        override fun onPositive() {
            confirmAppointmentOnReschedule()
        }

        override fun onDismiss() {
            hideModal()
        }

        override fun onNegative() {
            doActionWithUser {
                navigateToNativeCallActivity(it)
            }
        }
    }

    /**
     * Actions for the expired and unavailable slot dialogs. Positive hides the modal and closes
     * the reschedule sheet through the captured callback.
     */
    inner class NoTimeslotsDialogActionImpl(val onCloseBottomModalSheet: () -> Unit) :
        DialogActions {
        override fun onPositive() {
            hideModal()
            onCloseBottomModalSheet()
        }

        override fun onDismiss() {
            hideModal()
        }

        /**
         * Intentionally empty: these dialogs offer no negative action here.
         */
        override fun onNegative() {}
    }
}
