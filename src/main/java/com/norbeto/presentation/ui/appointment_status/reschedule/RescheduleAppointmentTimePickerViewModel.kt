/*
 * Drives the appointment reschedule time picker. It reads the booked block from saved navigation
 * arguments and seeds one state flow with it, plus either a store or a location with remarks. It
 * then builds a list of selectable days and loads timeslots for the selected day from the store or
 * non-store source. Confirming sends the reschedule request and, on success, opens the appointment
 * status screen. The fetches read the store, location and remarks from state, so updateExtras must
 * seed them before the first load starts.
 */
package com.norbeto.presentation.ui.appointment_status.reschedule

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norbeto.analytics.reschedule_appointment.RescheduleAppointmentAnalyticsDispatcher
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.models.Description
import com.norbeto.data.models.Remark
import com.norbeto.data.repositories.AppointmentRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.usecases.GetAppointmentBlocks
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.storeappointment.GetAvailableStoreAppointmentBlocks
import com.norbeto.presentation.navigation.AppointmentStatusNavigation
import com.norbeto.presentation.navigation.nested_nav.AppointmentStatusNavigationArgs
import com.norbeto.presentation.navigation.nested_nav.RescheduleAppointmentNavigationArgs
import com.norbeto.presentation.ui.base.BaseViewModel
import com.norbeto.presentation.ui.planswap.storetimeblock.days.DateWithSelection
import com.norbeto.presentation.ui.planswap.utils.getFormattedDate
import com.norbeto.utils.NetworkCallExecutor
import com.norbeto.utils.addDays
import com.norbeto.utils.getDayOfYear
import com.norbeto.utils.getTimeslotPickerList
import com.norbeto.utils.parse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Every screen change goes through _state; the UI only observes the read-only state.
 */
@HiltViewModel
class RescheduleAppointmentTimePickerViewModel @Inject constructor(
    getUser: GetUser,
    private val getAppointmentBlocks: GetAppointmentBlocks,
    private val getAvailableStoreAppointmentBlocks: GetAvailableStoreAppointmentBlocks,
    private val appointmentRepository: AppointmentRepository,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val analyticsDispatcher: RescheduleAppointmentAnalyticsDispatcher,
    private val navigatorRepository: NavigatorRepository,
    private val ioDispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(getUser) {

    /**
     * Holds the running reschedule request so that dismissing the summary sheet can cancel it.
     */
    private var job: Job? = null
    /**
     * Holds the current timeslot fetch; each new fetch cancels the previous one, so a slower,
     * older response cannot overwrite the list for a newer day.
     */
    private var blocksJob: Job? = null
    /**
     * Construction fails with IllegalStateException when the navigation argument is absent, so
     * this screen cannot open without a booked block.
     */
    private val navArgs = checkNotNull(
        savedStateHandle.get<RescheduleAppointmentNavigationArgs>("RESCHEDULE_APPOINTMENT_NAV_ARG")
    )
    private val _state =
        MutableStateFlow(
            RescheduleAppointmentTimePickerUiSate()
        )

    val state = _state.asStateFlow()

    /**
     * Seeds state and starts the first timeslot fetch as soon as the ViewModel is created.
     */
    init {
        updateExtras()
    }

    /**
     * Runs on the main dispatcher because it is called from inside the reschedule collector, which
     * runs on ioDispatcher.
     */
    private fun navigateToAppointmentStatusConfirmationActivity(bookedSwapBlock: BookedSwapBlock) =
        viewModelScope.launch(Dispatchers.Main) {
            navigatorRepository.navigateTo(
                AppointmentStatusNavigation.AppointmentStatusNavRoute,
                bundleOf(
                    "APPOINTMENT_STATUS_NAV_ARG" to AppointmentStatusNavigationArgs(
                        hasNavigatedFromReschedule = true,
                        bookedSwapBlock = bookedSwapBlock
                    )
                )
            )
        }

    fun onActivityResume() = analyticsDispatcher.logScreenView()

    fun onBack() = analyticsDispatcher.logBack()

    fun logCancel() = analyticsDispatcher.logCancel()

    fun logContinue() = analyticsDispatcher.logContinue()

    fun updateExtras() {
        // Store appointments only need the store, which supplies locationId for the store fetch.
        // Other appointments need the location's coordinates and the remarks for the non-store
        // fetch.
        if (navArgs.isStoreAppointment) {
            _state.update {
                it.copy(
                    bookedSwapBlock = navArgs.bookedSwapBlock,
                    store = navArgs.bookedSwapBlock?.address?.toStore()
                )
            }
        } else {
            _state.update {
                it.copy(
                    bookedSwapBlock = navArgs.bookedSwapBlock,
                    location = navArgs.bookedSwapBlock?.address?.toLocation(),
                    remarkList = navArgs.bookedSwapBlock?.remarks?.map {
                        // Each remark entry becomes a Remark keyed by its map key, with its value
                        // wrapped as a multiple description.
                        Remark(
                            it.key,
                            Description.Multiple(it.value)
                        )
                    }
                )
            }
        }

        // An argument of 30 yields 31 days, today through today plus 30. The fetch passes true so
        // the first slot of the day gets preselected.
        getDays(30)
        decideAppointmentBlocksType(true)
    }

    /**
     * Marks as selected the day whose day-of-year matches the selected date. Only the day-of-year
     * is compared, so the time of day is ignored.
     */
    fun getDays(numberOfDays: Int) {
        val today = Date()
        val dates = (0..numberOfDays).map { today.addDays(it) }
        val dateWithSelectionList = dates.map {
            DateWithSelection(
                it,
                it.getDayOfYear() == state.value.selectedDate.getDayOfYear()
            )
        }

        _state.update {
            it.copy(
                daysList = dateWithSelectionList
            )
        }
    }

    /**
     * Chooses the fetch source from the navigation argument and replaces blocksJob with the new
     * coroutine.
     */
    private fun decideAppointmentBlocksType(newDaySelected: Boolean) {
        blocksJob?.cancel()
        blocksJob = if (navArgs.isStoreAppointment) {
            getStoreAppointmentBlocks(newDaySelected)
        } else {
            getAppointmentBlocks(newDaySelected)
        }
    }

    /**
     * Clearing the selected block lets updateList preselect the first slot of the newly chosen
     * day.
     */
    fun selectDay(date: Date) {
        _state.update {
            it.copy(
                selectedDate = date,
                selectedAppointmentBlock = null,
            )
        }

        decideAppointmentBlocksType(true)
    }

    /**
     * Refetches with false, so the list is rebuilt around the chosen block instead of preselecting
     * the first slot.
     */
    fun onTimeSelect(appointmentBlock: AppointmentBlock) {
        _state.update {
            it.copy(
                selectedAppointmentBlock = appointmentBlock,
            )
        }
        analyticsDispatcher.logSelectedTime(appointmentBlock.toFormattedTimeslot())
        decideAppointmentBlocksType(false)
    }

    fun onConfirmClick() = rescheduleAppointment()

    /**
     * Resets the confirm button spinner and stops a reschedule request that is still running.
     */
    fun onCancelModalBottomSheetClick() {
        analyticsDispatcher.logSummaryCancel()
        _state.update { it.copy(buttonLoading = false) }
        if (job?.isActive == true) {
            job?.cancel()
        }
    }

    fun getStoreAppointmentBlocks(newDaySelected: Boolean) = viewModelScope.launch(ioDispatcher) {
        // The store's locationId and the selected date, formatted as yyyy-MM-dd'T'HH:mm:ss,
        // identify which store day to load.
        val locationId = state.value.store?.locationId.orEmpty()
        val date = parse(state.value.selectedDate, "yyyy-MM-dd'T'HH:mm:ss")
        getAvailableStoreAppointmentBlocks.fetch(newDaySelected, locationId, date).collect { result ->
            when (result) {
                is NetworkCallExecutor.Loading -> {
                    // Hiding the dialog on Loading dismisses an error dialog left over from a
                    // previous attempt when its retry starts.
                    hideDialog()
                    _state.update { it.copy(loading = true) }
                }
                is NetworkCallExecutor.Success -> {
                    _state.update { it.copy(loading = false) }
                    // The result pairs a business-closed flag with the blocks. A null flag counts
                    // as open and null blocks count as an empty list. The blocks are ordered by
                    // start time before display.
                    val isBusinessClosed = result.data.first
                    val appointmentBlocks = result.data.second
                    val blocks = appointmentBlocks?.sortedBy { it.startTime }
                    updateList(newDaySelected, isBusinessClosed ?: false, blocks ?: emptyList())
                }
                is NetworkCallExecutor.Error -> {
                    _state.update { it.copy(loading = false) }
                    showAppointmentBlockGenericDialog()
                }
            }
        }
    }

    /**
     * Coordinates fall back to 0.0 without a location. If fetch returns null, nothing is collected
     * and the loading flag stays as it was.
     */
    private fun getAppointmentBlocks(newDaySelected: Boolean) = viewModelScope.launch (ioDispatcher){
        getAppointmentBlocks.fetch(
            newDaySelected = newDaySelected,
            activationId = getSelectedSubscription.selectedCachedSubscription?.businessUnitId.orEmpty(),
            assetId = getSelectedSubscription.assets?.assetId.orEmpty(),
            selectedDate = state.value.selectedDate,
            latitude = state.value.location?.latLng?.latitude ?: 0.0,
            longitude = state.value.location?.latLng?.longitude ?: 0.0,
            remarks = state.value.remarkList
        )?.collect { result ->
            when (result) {
                is NetworkCallExecutor.Loading -> {
                    hideDialog()
                    _state.update { it.copy(loading = true) }
                }
                is NetworkCallExecutor.Success -> {
                    // Keeps only blocks on the selected day, comparing both dates as yyyy/MM/dd. A
                    // block's date is first reformatted from yyyy-MM-dd'T'HH:mm:ss, so the times
                    // play no part in the match.
                    val appointmentBlocksList = result.data.filter {
                        getFormattedDate(
                            it.date,
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "yyyy/MM/dd"
                        ) == parse(
                            state.value.selectedDate,
                            "yyyy/MM/dd"
                        )
                    }
                    _state.update { it.copy(loading = false) }
                    updateList(newDaySelected, appointmentBlockList = appointmentBlocksList)
                }
                is NetworkCallExecutor.Error -> {
                    _state.update { it.copy(loading = false) }
                    showAppointmentBlockGenericDialog()
                }
            }
        }
    }

    /**
     * The first modal action retries the fetch for the current source without preselecting; the
     * second routes the user to the help desk.
     */
    private fun showAppointmentBlockGenericDialog() {
        showDialog(
            type = RescheduleAppointmentTimePickerDialogType.GetAppointmentBlockGeneric(
                actions = DialogActionImpl(
                    onActionModal1 = { decideAppointmentBlocksType(false) },
                    onActionModal2 = { onCallHelpDeskClicked() }
                )
            )
        )
    }

    /**
     * A timeslot must be selected before confirming, because the block and its key are read with
     * non-null assertions.
     */
    private fun rescheduleAppointment() {
        analyticsDispatcher.logSummaryConfirm()
        job = viewModelScope.launch (ioDispatcher){
            val actionId = state.value.bookedSwapBlock?.actionId
            val selectedBlock = state.value.selectedAppointmentBlock!!
            val startTime = selectedBlock.startTime
            // Requested start as "yyyy/MM/dd <start time>"
            val fromString = getFormattedDate(
                selectedBlock.date,
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy/MM/dd"
            ) + " " + startTime
            // The selected block's key identifies the slot being booked, alongside the booked
            // block's actionId.
            val actionKey = state.value.selectedAppointmentBlock?.key!!
            appointmentRepository.rescheduleAppointment(
                actionId, fromString, actionKey
            ).collect { result ->
                when (result) {
                    is NetworkCallExecutor.Loading -> {
                        _state.update { it.copy(buttonLoading = true) }
                        hideDialog()
                    }
                    is NetworkCallExecutor.Success -> {
                        _state.update { it.copy(buttonLoading = false) }
                        // Copies the new start time, end time and date onto the existing booked
                        // block, changing it in place, then passes that block to the status
                        // screen.
                        state.value.bookedSwapBlock?.let { bookedSwapBlock ->
                            if (state.value.selectedAppointmentBlock != null) {
                                bookedSwapBlock.updateStartTime(
                                    selectedBlock.startTime
                                )
                                bookedSwapBlock.updateEndTime(selectedBlock.endTime)
                                bookedSwapBlock.updateDate(selectedBlock.date)

                                navigateToAppointmentStatusConfirmationActivity(bookedSwapBlock)
                            }
                        }
                    }
                    is NetworkCallExecutor.Error -> {
                        // The retry callback reruns the whole reschedule, so it logs the summary
                        // confirmation again and replaces job.
                        handleError(result.throwable) { rescheduleAppointment() }
                    }
                }
            }
        }
    }

    /**
     * Besides the base error handling, turns off the confirm button spinner, which Loading had
     * turned on.
     */
    override fun handleError(error: Throwable, cb: () -> Unit) {
        super.handleError(error, cb)
        _state.update {
            it.copy(
                buttonLoading = false
            )
        }
    }

    /**
     * getTimeslotPickerList builds the selectable slot list from the fetched blocks and the
     * currently selected block.
     */
    private fun updateList(
        newDaySelected: Boolean,
        isStoreClosed: Boolean = false,
        appointmentBlockList: List<AppointmentBlock>
    ) {
        val mutableList =
            getTimeslotPickerList(
                newDaySelected, appointmentBlockList, state.value.selectedAppointmentBlock
            )
        // On a newly picked day the first available slot is preselected
        if (mutableList.isNotEmpty()) {
            // After a new day such as one with slots a, b, c, slot a is marked selected and stored
            // as selectedAppointmentBlock, so Confirm has a block. When the same list is refetched
            // with false, the existing selection is kept.
            if (newDaySelected) {
                mutableList.first().selected = true
                _state.update { it.copy(selectedAppointmentBlock = mutableList.first().block) }
            }
        }
        // The closed flag is stored even when the list is empty, so the screen can show a closed
        // store instead of a blank list.
        _state.update { it.copy(appointmentBlockWithSelection = mutableList.ifEmpty { emptyList() }, isStoreClosed = isStoreClosed) }
    }
}
