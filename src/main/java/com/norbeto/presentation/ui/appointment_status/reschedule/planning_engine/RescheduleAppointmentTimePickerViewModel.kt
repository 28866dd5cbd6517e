/*
 * Backs the screen for picking a new appointment time when rescheduling. On creation it copies the
 * temporary appointment's location into the shared time-block view state. Continue stores the
 * selected timeslot on that temporary appointment, and a bottom sheet then confirms it. Confirming
 * collects the repository's result flow in viewModelScope: Loading sets the button's loading
 * state, Success opens the main module with the back stack cleared, and errors show dialogs. The
 * remaining members forward screen events to one of two analytics dispatchers.
 */
package com.norbeto.presentation.ui.appointment_status.reschedule.planning_engine

import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import com.norbeto.analytics.planning_engine.time_picker.AppointmentTimePickerAnalyticsDispatcher
import com.norbeto.analytics.reschedule_appointment.RescheduleAppointmentAnalyticsDispatcher
import com.norbeto.common.viewmodels.TimeSlotViewModel
import com.norbeto.data.repositories.BikeSpecsRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.GetUser
import com.norbeto.presentation.navigation.NavTarget
import app.config.RequestResult
import com.norbeto.utils.hasErrorCodeFourHundredFour
import com.norbeto.utils.hasErrorCodeFourHundredTen
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class RescheduleAppointmentTimePickerViewModel @Inject constructor(
    private val planningEngineRepository: PlanningEngineRepository,
    private val analyticsDispatcher: RescheduleAppointmentAnalyticsDispatcher,
    private val timeSlotsAnalyticsDispatcher: AppointmentTimePickerAnalyticsDispatcher,
    private val navigatorRepository: NavigatorRepository,
    planningSwapRepository: PlanningSwapRepository,
    bikeSpecsRepository: BikeSpecsRepository,
    getUser: GetUser,
) : TimeSlotViewModel(planningEngineRepository, planningSwapRepository, bikeSpecsRepository, getUser) {

    /**
     * Each confirm call replaces this reference, so onCancelBottomSheetClicked can cancel only the
     * most recent confirmation collection.
     */
    private var job: Job? = null

    init {
        // With no temporary appointment, this is null and the view state's location is set to
        // null.
        val location = planningEngineRepository.temporaryAppointment?.location
        _pickTimeBlockViewState.update { state ->
            state.copy(
                location = location
            )
        }
    }

    /**
     * The callback runs only after a 404 or 410 dialog is dismissed. The default is a no-op.
     */
    private fun confirmAppointmentOnReschedule(
        onCloseBottomModalSheet: () -> Unit = {}
    ) {
        analyticsDispatcher.logSummaryConfirm()
        job = planningEngineRepository.confirmAppointment()
            .onEach { state ->
                when (state) {
                    is RequestResult.Error -> {
                        // Called without an argument on both error and success, in contrast to the
                        // true passed on Loading.
                        updateBtnLoading()
                        // A 404 maps to TimeSlotExpired and a 410 to TimeSlotUnavailable. Neither
                        // dialog offers a retry; each hides itself and then closes the sheet.
                        // Every other error goes to handleError with a retry.
                        if (state.throwable.hasErrorCodeFourHundredFour()) {
                            showDialog(
                                ModalErrorStates.TimeSlotExpired(
                                    DialogActionImpl(
                                        onClick = {
                                            hideDialog()
                                            onCloseBottomModalSheet()
                                        }
                                    )
                                )
                            )
                        } else if (state.throwable.hasErrorCodeFourHundredTen()) {
                            showDialog(
                                ModalErrorStates.TimeSlotUnavailable(
                                    DialogActionImpl(
                                        onClick = {
                                            hideDialog()
                                            onCloseBottomModalSheet()
                                        }
                                    )
                                )
                            )
                        } else {
                            // The retry passes the sheet-closing callback on, so dialogs from a
                            // retried call also close the bottom sheet. The retry starts
                            // before the current dialog is hidden.
                            handleError(state.throwable) {
                                confirmAppointmentOnReschedule(onCloseBottomModalSheet)
                                hideDialog()
                            }
                        }
                    }

                    is RequestResult.Success -> {
                        updateBtnLoading()
                        // popUpTo the main route with inclusive set removes any existing main
                        // destination and everything above it. This means the reschedule screens
                        // do not stay on the back stack, and the main module is not stacked twice.
                        val revampedMainNavOptions = navOptions {
                            popUpTo(NavTarget.MainNavigationModule.route) {
                                inclusive = true
                            }
                        }
                        navigatorRepository.navigateTo(NavTarget.MainNavigationModule, revampedMainNavOptions)
                    }

                    is RequestResult.Loading -> {
                        updateBtnLoading(true)
                    }
                }
            }.launchIn(viewModelScope)
    }

    fun onLifecycleResume() {
        analyticsDispatcher.logScreenView()
    }

    fun onContinueButtonClicked() {
        analyticsDispatcher.logContinue()
        // With no timeslot selected, Continue only logs and leaves the temporary appointment
        // unchanged.
        pickTimeBlockViewState.value.selectedTimeslot?.let {
            planningEngineRepository.addTimeslotToTemporaryAppointment(it)
        }
    }

    /**
     * cd is passed on as the callback that closes the bottom sheet after a 404 or 410 dialog.
     */
    fun onConfirmBottomSheet(cd: () -> Unit) {
        confirmAppointmentOnReschedule(cd)
    }

    fun onCancelBottomSheetClicked() {
        analyticsDispatcher.logSummaryCancel()
        // The sheet is closed in the view state before any running confirmation is cancelled.
        _pickTimeBlockViewState.update {
            it.copy(openBottomSheet = false)
        }
        // job is null until the first confirm call. The isActive check leaves a collection that
        // has already finished untouched.
        job?.run {
            if (isActive) {
                cancel()
            }
        }
    }

    fun onBackButtonClick() {
        analyticsDispatcher.logBack()
    }

    override fun onTimeSlotSelectedLogEvent() {
        // With no selection, the safe call yields null, and toString() logs the text "null".
        analyticsDispatcher.logSelectedTime(pickTimeBlockViewState.value.selectedTimeslot?.toFormattedTimeslot().toString())
    }

    /**
     * This and the overrides below report to the time-picker dispatcher, not the reschedule one.
     */
    override fun logTimeSlotRefreshBarView() {
        timeSlotsAnalyticsDispatcher.logTimeSlotRefreshBarView()
    }

    override fun logFullyBookedTimeSlotsTryAgain() {
        timeSlotsAnalyticsDispatcher.logFullyBookedTimeSlotsTryAgain()
    }

    override fun logUnableToLoadTimeSlotsTryAgain() {
        timeSlotsAnalyticsDispatcher.logUnableToLoadTimeSlotsTryAgain()
    }

    override fun logUnableToLoadTimeSlotsCallHelpDesk() {
        timeSlotsAnalyticsDispatcher.logUnableToLoadTimeSlotsCallHelpDesk()
    }

    override fun logFullyBookedTimeSlotsCallHelpDesk() {
        timeSlotsAnalyticsDispatcher.logFullyBookedTimeSlotsCallHelpDesk()
    }
}
