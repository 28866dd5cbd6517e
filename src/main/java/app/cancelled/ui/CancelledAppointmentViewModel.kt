/*
 * View model for restoring a cancelled appointment at a location, built on PickTimeViewModel,
 * whose viewState supplies the selected timeslot. timeslotResultFlow passes on the parent's
 * timeslot UI state only when the on-location tab is present. The pick-time callbacks are
 * forwarded to TimeSlotAnalytics events. updateAppointmentSummary registers the selection with the
 * planning engine and builds the summary items. restoreAppointment sends the restore request and
 * drives the loading and restored flags read by the screen.
 */
package app.cancelled.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.analytics3.TimeSlotAnalytics
import app.config.RequestResult
import app.config.DateFormatter
import app.appointment.AppointmentItem
import app.planning.swap.PickTimeViewModel
import app.planning.swap.TimeslotResult
import ui.tabs.TabItem
import com.norbeto.data.api.requests.BodyRestoreAppointment
import com.norbeto.data.repositories.BikeSpecsRepository
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.cancelled_appointments.CancelledAppointmentRepository
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.AppointmentSummaryBottomSheetUseCase
import com.norbeto.data.usecases.GetUser
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sharing.ObbeRaStateHolder
import sharing.shareRestartable

class CancelledAppointmentViewModel(
    private val appointmentSummaryBottomSheetUseCase: AppointmentSummaryBottomSheetUseCase,
    private val planningEngineRepository: PlanningEngineRepository,
    private val analyticsDispatcher: TimeSlotAnalytics,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val cancelledAppointmentRepository: CancelledAppointmentRepository,
    planningSwapRepository: PlanningSwapRepository,
    bikeSpecsRepository: BikeSpecsRepository,
    getUser: GetUser,
) : PickTimeViewModel(
    planningSwapRepository,
    bikeSpecsRepository,
    planningEngineRepository,
    getUser,
) {
    private val bookedSwapBlock = cancelledAppointmentRepository.bookedSwapBlock

    /**
     * Built once from the booked block; a missing part appears as "null", and the street and house
     * number are separated by two spaces, e.g. "Main  5, Town".
     */
    private val addressText = "${bookedSwapBlock?.address?.street}  ${bookedSwapBlock?.address?.houseNumber}, ${bookedSwapBlock?.address?.city}"

    private val newAppointmentId = bookedSwapBlock?.cancellationDetails?.newAppointmentId

    private val _timeslotsState = mutableStateOf(emptyList<AppointmentItem>())

    private val isLoading = mutableStateOf(false)

    private val isRestored = mutableStateOf(false)

    /**
     * The choice is made once at construction, based on the repository's tab list at that moment.
     */
    val timeslotResultFlow: ObbeRaStateHolder<TimeslotResult> =
        if (TabItem.CANCELLED_APPOINTMENT_ON_LOCATION in cancelledAppointmentRepository.tabList) {
            timeSlotUiState
        } else {
            // Without the on-location tab only the initial state is exposed
            val initial: TimeslotResult = TimeslotResult.Initial
            // A single-value flow shared while subscribed, so collectors only ever see Initial.
            flowOf(initial).shareRestartable(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                initial,
            )
        }

    /**
     * Each override forwards one pick-time callback to a single TimeSlotAnalytics tracking call.
     */
    override fun onFullyBookedCallHelpdeskClicked() {
        analyticsDispatcher.trackBackClicked()
    }

    override fun onFullyBookedTryAgainClicked() {
        analyticsDispatcher.trackContinueClicked()
    }

    override fun onExpiredBannerShown() {
        analyticsDispatcher.trackRefreshBarTapped()
    }

    override fun onUnableToLoadCallHelpdeskClicked() {
        analyticsDispatcher.trackCallHelpdeskWhenLoadFailed()
    }

    override fun onUnableToLoadTryAgainClicked() {
        analyticsDispatcher.trackTryAgainWhenLoadFailed()
    }

    override fun onSelectionStarted() {
        // With no selected timeslot, the safe call yields null, and toString() turns it into the
        // text "null".
        analyticsDispatcher.trackTimeSlotSelected(viewState.value.selectedTimeslot?.toFormattedTimeslot().toString())
    }

    fun getAddressText(): String {
        return addressText
    }

    fun getTimeslots(): List<AppointmentItem> {
        return _timeslotsState.value
    }

    fun isRestored(): Boolean {
        return isRestored.value
    }

    fun isLoading(): Boolean {
        return isLoading.value
    }

    fun restoreAppointment(onNavigateToHome: () -> Unit): Job {
        return cancelledAppointmentRepository.restoreAppointment(
            BodyRestoreAppointment(
                newAppointmentId = bookedSwapBlock?.cancellationDetails?.newAppointmentId,
                timeslotId = viewState.value.selectedTimeslot?.id,
            ),
        ).onEach {
            when (it) {
                RequestResult.Loading -> {
                    isLoading.value = true
                }

                is RequestResult.Success -> {
                    sharedPreferenceRepository.showAppointmentPlannedBanner(true)
                    onNavigateToHome()
                }

                is RequestResult.Error -> {
                    // An error clears loading and sets isRestored to true; setRestored resets the
                    // flag later.
                    isLoading.value = false
                    isRestored.value = true
                }
            }
        }.launchIn(viewModelScope)
    }

    fun updateAppointmentSummary() {
        // Without a selected timeslot, nothing is registered with the planning engine and the
        // summary keeps its previous items.
        val timeSlotSelected = viewState.value.selectedTimeslot ?: return
        // A temporary appointment is created only when the booked block has a new appointment id;
        // the earliest timeslot id is added either way.
        newAppointmentId?.let {
            planningEngineRepository.createTemporaryAppointment(it)
        }
        planningEngineRepository.addEarliestTimeSlotId(timeSlotSelected.id)

        // The text is the start date in "EEEE dd MMM" form, a comma, then the start and end times.
        val formattedTimeslot =
            "${DateFormatter.formatDate(timeSlotSelected.startTime, "EEEE dd MMM")}," +
                " ${DateFormatter.formatDateTime(timeSlotSelected.startTime, "yyyy-MM-dd'T'HH:mm:ss")} - ${
                    DateFormatter.formatDateTime(
                        timeSlotSelected.endTime,
                        "yyyy-MM-dd'T'HH:mm:ss",
                    )
                }"

        _timeslotsState.value = appointmentSummaryBottomSheetUseCase.invoke(
            isNewAppointment = false,
            appointmentDateAndTime = formattedTimeslot,
        )
    }

    /**
     * Calling this with no argument clears the flag.
     */
    fun setRestored(isRestoredAppointment: Boolean = false) {
        isRestored.value = isRestoredAppointment
    }
}
