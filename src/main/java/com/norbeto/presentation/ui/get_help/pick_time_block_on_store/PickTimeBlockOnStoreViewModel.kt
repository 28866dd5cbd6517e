/*
 * Drives the store time-slot picker: it offers a 31-day date strip, loads the available
 * appointment blocks for the chosen date and store, and books the chosen block. Loading is pulled
 * by a conflated trigger channel. Each trigger combines the selected date with the selected store
 * and fetches blocks. A successful load preselects the earliest block and rebuilds the summary.
 * Tapping a slot overrides that preselection. The continue action books whichever block is
 * selected at that moment, toggles the button spinner, and navigates on success.
 */
package com.norbeto.presentation.ui.get_help.pick_time_block_on_store

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.models.SummaryAppointment
import com.norbeto.data.repositories.BikeSpecsRepository
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.StoreAppointmentRepository
import com.norbeto.data.repositories.StoreRepository
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.storeappointment.BookStoreAppointment
import com.norbeto.presentation.ui.base.BaseViewModel
import com.norbeto.presentation.ui.planswap.storetimeblock.days.DateWithSelection
import app.config.RequestResult
import com.norbeto.utils.addDays
import com.norbeto.utils.parse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
@OptIn(ExperimentalCoroutinesApi::class)
class PickTimeBlockOnStoreViewModel @Inject constructor(
    private val bookStoreAppointment: BookStoreAppointment,
    getUser: GetUser,
    storeAppointmentRepository: StoreAppointmentRepository,
    storeRepository: StoreRepository,
    private val planningSwapRepository: PlanningSwapRepository,
    private val bikeSpecsRepository: BikeSpecsRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository

) : BaseViewModel(getUser) {

    /**
     * Filled once from init with offsets 0 through 30 from today, so 31 entries, none of them
     * selected.
     */
    var daysList = mutableStateOf<List<DateWithSelection>?>(null)

    private val _summaryAppointmentUiState = MutableStateFlow(SummaryAppointment())
    val summaryAppointmentUiState: StateFlow<SummaryAppointment> = _summaryAppointmentUiState.asStateFlow()

    /**
     * Starts at the current moment. Every change re-runs the fetch through the combine in
     * timeSlotUiState, and flatMapLatest cancels any fetch still in flight.
     */
    var selectedDateUiState = MutableStateFlow(Date())

    private val _btnLoading = mutableStateOf(false)
    val btnLoading: Boolean
        get() = _btnLoading.value

    /**
     * Null until a load succeeds or the user taps a slot. Booking reads its value at the moment
     * the store flow emits.
     */
    var selectedAppointmentBlockUiState: MutableStateFlow<AppointmentBlock?> = MutableStateFlow(null)

    /**
     * CONFLATED keeps at most one pending trigger, so send never suspends. Several refresh taps
     * made before the pipeline takes one collapse into a single reload.
     */
    private val triggerChannel = Channel<Unit>(Channel.CONFLATED)

    /**
     * Gives the same value as setTotalSteps: 2 when the repository flag is set, otherwise 3.
     */
    val currentStep: Int
        get() = if (planningSwapRepository.getIsDorleNoFlow()) 2 else 3

    fun setTotalSteps(): Int = if (planningSwapRepository.getIsDorleNoFlow()) 2 else 3

    init {
        generateDays()
    }

    private fun generateDays() {
        val today = Date()
        val nDaysList = (0..30).map { i ->
            today.addDays(i)
        }.map {
            DateWithSelection(date = it, selected = false)
        }
        daysList.value = nDaysList
    }

    fun onRefreshTimeslots() {
        viewModelScope.launch {
            triggerChannel.send(Unit)
        }
    }

    /**
     * Overrides the automatic first-block choice made on a successful load. The store and the
     * other summary fields are left as they were.
     */
    fun onTimeSlotSelected(appointmentBlock: AppointmentBlock) {
        selectedAppointmentBlockUiState.update { appointmentBlock }
        _summaryAppointmentUiState.update {
            it.copy(
                selectedDate = appointmentBlock.date,
                selectedStartTime = appointmentBlock.startTime,
                selectedEndTime = appointmentBlock.endTime
            )
        }
    }

    fun onContinueButtonClicked(navigateToConfirmScreen: () -> Unit) {
        bookAppointment(navigateToConfirmScreen)
    }

    /**
     * Each call starts a new collector in viewModelScope. Every emission of selectedStore books
     * the block selected at that time, and a booking still running is cancelled when the store
     * emits again.
     */
    private fun bookAppointment(navigateToConfirmScreen: () -> Unit) =
        selectedStore
            .flatMapLatest { store ->
                bookStoreAppointment.bookWithFlow(store, selectedAppointmentBlockUiState.value)
            }
            .onEach { executor ->
                when (executor) {
                    is RequestResult.Success -> {
                        _btnLoading.value = false
                        // Both flags are stored before navigateToConfirmScreen runs.
                        sharedPreferenceRepository.showAppointmentPlannedBanner(true)
                        sharedPreferenceRepository.showInAppRatingDialog(true)
                        navigateToConfirmScreen.invoke()
                    }
                    is RequestResult.Loading -> {
                        _btnLoading.value = true
                    }
                    is RequestResult.Error -> {
                        _btnLoading.value = false
                        // The error handler receives hideDialog as the action used to dismiss its
                        // dialog.
                        handleError(executor.throwable) { hideDialog() }
                    }
                }
            }.launchIn(viewModelScope)

    fun onDateSelected(date: Date) {
        selectedDateUiState.update { date }
    }

    /**
     * Read by both the slot pipeline and the booking. A null store, or one without a locationId,
     * ends in the error state.
     */
    private val selectedStore = storeRepository.temporarySelectedStoreAppointment

    /**
     * stateIn keeps the upstream active for 10 seconds after the last collector leaves, so a quick
     * re-subscription reuses the cached result. A later re-subscription restarts the chain, and
     * its onStart trigger loads again while the previous value stays visible.
     */
    @ExperimentalCoroutinesApi
    val timeSlotUiState: StateFlow<TimeSlotUiState> = triggerChannel.observeOn()

        .flatMapLatest {
            // The combine is re-subscribed on every trigger, so a refresh with an unchanged date
            // and store still refetches.
            combine(
                selectedDateUiState, selectedStore
            ) { selectedDate, selectedStore ->
                Pair(selectedDate, selectedStore)
            }
        }
        .flatMapLatest {

            val locationId = it.second?.locationId
            // Without a location ID no request is made, and the single Error becomes
            // TimeSlotUiState.Error below.
            if (locationId != null) {
                storeAppointmentRepository.fetchAvailableStoreAppointmentBlocksWithFlow(
                    it.first.parse("yyyy-MM-dd'T'HH:mm:ss"),
                    locationId
                )
            } else {
                flowOf(RequestResult.Error(Throwable("No location ID")))
            }
        }
        .map { result ->

            when (result) {
                is RequestResult.Loading -> {
                    TimeSlotUiState.Loading
                }

                is RequestResult.Success -> {
                    // Blocks are sorted by start time first. firstOrNull therefore takes the
                    // earliest block in the list held in the pair's second part, or null when that
                    // list is empty, which clears the selection.
                    val mapped = TimeSlotUiState.Success(result.data).sortByStartTime()

                    val firstBlock = mapped.availableAppointmentBlocks.second.firstOrNull()
                    selectedAppointmentBlockUiState.update { firstBlock }
                    // The summary is rebuilt on every successful load, replacing any slot the user
                    // tapped earlier.
                    _summaryAppointmentUiState.update {
                        it.copy(
                            isMissing = planningSwapRepository.getIsDorleNoFlow(),
                            selectedStore = storeRepository.selectedStoreForAppointment,
                            selectedDate = firstBlock?.date,
                            selectedStartTime = firstBlock?.startTime,
                            selectedEndTime = firstBlock?.endTime,
                            selectedIssues = planningSwapRepository.selectedIssues,
                            userEmail = getUser.getUserEmail(),
                            isEbike = bikeSpecsRepository.isAssetTypeEbike() ?: false,
                            isCheckUpFlow = planningSwapRepository.getIsCheckUpFlow()
                        )
                    }

                    mapped
                }

                is RequestResult.Error -> {
                    TimeSlotUiState.Error
                }
            }
        }

        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(10_000L),
            initialValue = TimeSlotUiState.Loading
        )

    override fun onCleared() {
        super.onCleared()
        // Closing the channel ends receiveAsFlow, so the pipeline completes instead of waiting for
        // more triggers.
        triggerChannel.close()
    }

    // Sends an initial trigger on collection so the time slots load right away.
    private fun Channel<Unit>.observeOn(): Flow<Unit> {
        // onStart sends into the same conflated channel. That value sits in the buffer and is
        // received as the first element.
        return this.receiveAsFlow()
            .onStart { triggerChannel.send(Unit) }
    }

}
