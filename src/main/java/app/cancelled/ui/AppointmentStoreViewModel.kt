/*
 * View model for restoring a cancelled appointment in a store, built on PlanningSwapViewModel,
 * which owns selectedStore, selectedTimeslot and timeslotsJob. When the in-store tab is present,
 * creation loads the stores for the booked swap block's region and keeps the current store only if
 * it is still in that list. The timeslot callbacks format a date and a time range into two fields,
 * and updateSummary later joins them, so the summary is only meaningful after a timeslot callback
 * has run. restoreAppointment sends the booked block's new appointment id with the selected
 * timeslot id and reports the outcome through the caller's callbacks.
 */
package app.cancelled.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.config.RequestResult
import app.appointment.AppointmentItem
import app.config.DateFormatter
import app.config.reformatDate
import app.planning.swap.PlanningSwapViewModel
import ui.tabs.TabItem
import com.norbeto.data.api.requests.BodyRestoreAppointment
import com.norbeto.data.api.responses.BaseResponse
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.models.planning_engine.Timeslot
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.StoreRepository
import com.norbeto.data.repositories.cancelled_appointments.CancelledAppointmentRepository
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.AppointmentSummaryBottomSheetUseCase
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class AppointmentStoreViewModel(
    private val storeRepository: StoreRepository,
    private val cancelledAppointmentRepository: CancelledAppointmentRepository,
    private val appointmentSummaryBottomSheetUseCase: AppointmentSummaryBottomSheetUseCase,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    planningEngineRepository: PlanningEngineRepository,
    planningSwapRepository: PlanningSwapRepository,
    getSelectedSubscription: GetSelectedSubscription,
    getUser: GetUser,
) : PlanningSwapViewModel(
    storeRepository, planningEngineRepository, planningSwapRepository, getSelectedSubscription, getUser,
) {
    /**
     * Read once at construction; when it is null, loadStores asks for region "" and the restore
     * body carries a null new appointment id.
     */
    private val bookedSwapBlock: BookedSwapBlock? = cancelledAppointmentRepository.bookedSwapBlock

    private val _stores = MutableStateFlow<List<Store>>(emptyList())

    val stores: StateFlow<List<Store>> = _stores.asStateFlow()

    /**
     * Compose state set by restoreAppointment; it is not reset on success because that path
     * navigates away.
     */
    private val _isLoading = mutableStateOf(false)

    /**
     * Despite its name, this is true only while the store request is in Loading and goes back to
     * false on Success or Error; restoredFlow exposes it.
     */
    private val _isRestored = MutableStateFlow(false)

    private val isRestored: StateFlow<Boolean> = _isRestored.asStateFlow()
    val tabList = cancelledAppointmentRepository.tabList
    private val _summaryState = mutableStateOf<List<AppointmentItem>>(emptyList())
    /**
     * Both start as "" until a timeslot callback sets them, so updateSummary called earlier builds
     * the text ", ".
     */
    private var appointmentDate: String? = ""
    private var appointmentTimeRange: String? = ""

    init {
        // Without the in-store tab, no request is made and stores stays an empty list.
        if (TabItem.CANCELLED_APPOINTMENT_IN_STORE in tabList) {
            loadStores()
        }
    }

    /**
     * The flow is collected in viewModelScope, so collection stops when the view model is cleared.
     */
    private fun loadStores(): Job = storeRepository.getStoresByBusinessIdWithFlow(
        bookedSwapBlock?.address?.regionId ?: "",
    ).onEach {
        when (it) {
            is RequestResult.Loading -> {
                _isRestored.update { true }
            }

            is RequestResult.Success -> {
                _isRestored.update { false }
                val response = it.data as BaseResponse<List<Store>>
                val selectedStoreLocationId = selectedStore.value?.locationId
                val locationIds = response.result?.map { store -> store.locationId }
                // Fall back to the first store when the selected one is not in the loaded list
                if (selectedStoreLocationId == null ||
                    locationIds != null && selectedStoreLocationId !in locationIds
                ) {
                    // Example: with selected location "B" and loaded locations A and C, the
                    // selection becomes store A; a null result with a non-null selection keeps the
                    // old store.
                    selectedStore.update { response.result?.firstOrNull() }
                }
                // A null result is published as an empty list, not as null.
                _stores.update { response.result ?: emptyList() }
            }

            is RequestResult.Error -> {
                _isRestored.update { false }
            }
        }
    }.launchIn(viewModelScope)

    override fun onTimeslotChanged(timeSlot: Timeslot) {
        // The time format is overridden to the full date-time pattern because the timeslot start
        // and end strings carry a date as well as a time.
        val summaryTimes = formatSummaryTimes(
            date = timeSlot.startTime,
            startTime = timeSlot.startTime,
            endTime = timeSlot.endTime,
            timeInputFormat = "yyyy-MM-dd'T'HH:mm:ss",
        )
        appointmentDate = summaryTimes.first
        appointmentTimeRange = summaryTimes.second
    }

    override fun onTimeslotSelected(timeslot: Timeslot?) {
        // A null timeslot leaves the previously formatted date and range in place.
        timeslot?.let {
            val summaryTimes = formatSummaryTimes(
                date = timeslot.startTime,
                startTime = timeslot.startTime,
                endTime = timeslot.endTime,
                timeInputFormat = "yyyy-MM-dd'T'HH:mm:ss",
            )
            appointmentDate = summaryTimes.first
            appointmentTimeRange = summaryTimes.second
        }
    }

    override fun onStoreSelected(store: Store) {
        // The base handling runs first, so the new store is in place before timeslotsJob is
        // restarted.
        super.onStoreSelected(store)
        timeslotsJob.restart()
    }

    val isLoading: Boolean
        get() = _isLoading.value

    val restoredFlow: StateFlow<Boolean>
        get() = isRestored

    val summaryState: List<AppointmentItem>
        get() = _summaryState.value

    /**
     * onError is always called with true; on Success, the banner flag is stored before the caller
     * navigates home.
     */
    fun restoreAppointment(
        onNavigateToHome: () -> Unit,
        onError: (Boolean) -> Unit,
    ): Job = cancelledAppointmentRepository.restoreAppointment(
        BodyRestoreAppointment(
            newAppointmentId = bookedSwapBlock?.cancellationDetails?.newAppointmentId,
            timeslotId = selectedTimeslot.value?.id,
        ),
    )
        .onEach {
            when (it) {
                RequestResult.Loading -> {
                    _isLoading.value = true
                }

                is RequestResult.Success -> {
                    sharedPreferenceRepository.showAppointmentPlannedBanner(true)
                    onNavigateToHome()
                }

                is RequestResult.Error -> {
                    _isLoading.value = false
                    onError(true)
                }
            }
        }.launchIn(viewModelScope)

    fun updateSummary() {
        val time = "$appointmentDate, $appointmentTimeRange"
        // The result is marked as a new appointment and uses the selected store at the moment of
        // the call.
        _summaryState.value = appointmentSummaryBottomSheetUseCase.invoke(
            isNewAppointment = true,
            store = selectedStore.value,
            appointmentDateAndTime = time,
        )
    }

    /** Returns the formatted date and the formatted time range of a timeslot. */
    private fun formatSummaryTimes(
        date: String?,
        startTime: String?,
        endTime: String?,
        timeInputFormat: String = "HH:mm:ss",
        dateInputFormat: String = "yyyy-MM-dd'T'HH:mm:ss",
    ): Pair<String?, String?> {
        // Uses the pattern "EEEE dd MMMM", giving the full weekday name, a two-digit day and the
        // full month name.
        val formattedDate = date?.let {
            reformatDate(expectedFormat = dateInputFormat, format = "EEEE dd MMMM", date = it)
        }
        // A range is produced only when both ends are present; if either is null, the second value
        // of the pair is null.
        val formattedTimeSlot = if (startTime != null && endTime != null) {
            "${DateFormatter.formatDateTime(startTime, timeInputFormat)} - ${
                DateFormatter.formatDateTime(
                    endTime,
                    timeInputFormat,
                )
            }"
        } else {
            null
        }
        return Pair(formattedDate, formattedTimeSlot)
    }
}
