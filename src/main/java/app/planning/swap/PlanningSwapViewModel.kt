/*
 * Drives a timeslot-picking screen from two inputs, the selected date and the selected store. Both
 * are state flows that are combined into one shared result stream. The store arrives from the
 * repository's temporary selection, observed from init, or from onStoreSelected, and every change
 * reruns a one-day fetch that cancels the one before. Each fetch result is mapped to an
 * AvailableTimeslotsResult, and a successful one preselects its first slot. A timer clears the
 * selection and enables continuing once the time returned with the slots has passed. The calendar
 * day options are built once, at construction.
 */
package app.planning.swap

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.components.lists.DateWithSelection
import app.config.RequestResult
import app.config.addDays
import app.config.datesBetween
import app.config.durationMillis
import app.config.formatDate
import app.log.Logger
import com.norbeto.data.api.requests.planning_engine.GetStoreTimeSlotRequest
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.models.planning_engine.Timeslot
import com.norbeto.data.repositories.StoreRepository
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.utils.hasErrorCodeFourHundredFour
import com.norbeto.utils.hasErrorCodeFourHundredTen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sharing.shareRestartable
import viewmodel.BaseViewModel
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale
import kotlin.math.max

abstract class PlanningSwapViewModel(
    private val storeRepository: StoreRepository,
    planningEngineRepository: PlanningEngineRepository,
    private val planningSwapRepository: PlanningSwapRepository,
    private val getSelectedSubscription: GetSelectedSubscription,
    getUser: GetUser,
) : BaseViewModel(getUser), PlanningSwapCallbacks {

    /**
     * Stays null until updateCalendarDays runs in init, and is still null afterwards in the
     * pick-up flow when there is no cached minimumEndDate.
     */
    val dateOptions = mutableStateOf<List<DateWithSelection>?>(null)
    /**
     * Starts at the current moment, and every new value triggers a new timeslot fetch.
     */
    val selectedDate = MutableStateFlow(Date())
    protected val selectedStore = MutableStateFlow<Store?>(null)
    val selectedStoreFlow = selectedStore.asStateFlow()
    val selectedTimeslot = MutableStateFlow<Timeslot?>(null)
    /**
     * Inside this class it is only ever set to true, by enableContinue or by the expiry timer.
     */
    private val readyToContinue = mutableStateOf(false)
    val isContinueEnabled
        get() = readyToContinue.value
    /**
     * Holds at most one pending expiry timer, which is replaced on each fetch result.
     */
    private var expiryTimerJob: Job? = null

    init {
        updateCalendarDays()
        observeTemporarySelectedStore()
    }

    /**
     * Both inputs are state flows, so the first pair is emitted at once, with a null store until
     * one is set; transformLatest drops an in-flight fetch as soon as the date or the store
     * changes.
     */
    val timeslotsJob = combine(selectedDate, selectedStoreFlow) { date, store ->
        date to store
    }.transformLatest { (date, store) ->
        val locationId = store?.locationId
        // Used as both dateFrom and dateTo, so each request covers exactly the selected day.
        val fromDateString = date.formatDate("yyyy-MM-dd")
        // Read anew on every emission rather than cached.
        val appointmentId = planningEngineRepository.getTemporaryAppointment()?.appointmentId
        val timeslotsFlow: Flow<RequestResult<Pair<ZonedDateTime, List<Timeslot>>>> =
            if (appointmentId != null && locationId != null) {
                planningEngineRepository.getStoreAvailableTimeSlots(
                    GetStoreTimeSlotRequest.Builder()
                        .appointmentId(appointmentId)
                        .dateFrom(fromDateString)
                        .dateTo(fromDateString)
                        .storeId(locationId)
                        .build(),
                )
            } else {
                // Without both ids no request is made, and a single Error result is emitted
                // instead.
                Logger.logError("No Store Or Appointment ID")
                flowOf(RequestResult.Error(Throwable("No Store Or Appointment ID")))
            }

        emitAll(timeslotsFlow)
    }
        .onEach { it: RequestResult<Pair<ZonedDateTime, List<Timeslot>>> ->
            expiryTimerJob?.cancel()
            if (it is RequestResult.Success) {
                val now = ZonedDateTime.now()
                // This is clamped at zero. For example, a returned time 30 s ahead gives 30000,
                // and the timer below waits 31000 ms; a time already past gives 0, so no timer
                // starts.
                val difference = max(0.0, durationMillis(now, it.data.first))
                // Clears the selection and allows continuing once the returned time has passed
                if (difference > 0.0) {
                    expiryTimerJob = viewModelScope.launch(context = Dispatchers.Default) {
                        delay(difference.toLong() + 1000)
                        resetSelectedTimeslot()
                        readyToContinue.value = true
                    }
                }
            }
        }.map { result ->
            when (result) {
                is RequestResult.Loading -> {
                    // Clears the old slot so that none from the previous date or store stays
                    // selected while the new slots load.
                    selectedTimeslot.update { null }
                    AvailableTimeslotsResult.Loading
                }
                is RequestResult.Success -> AvailableTimeslotsResult.Success(result.data).applyTimeslot().apply {
                    // The first slot, if there is one, becomes the default selection.
                    availableTimeSlots.second.firstOrNull()?.also { timeslot ->
                        selectedTimeslot.update { timeslot }
                        // The default pick reports through onDefaultTimeslotSelected, while a user
                        // pick goes through selectTimeslot and onTimeslotSelected.
                        onDefaultTimeslotSelected(timeslot)
                    }
                }
                is RequestResult.Error -> {
                    // The checks run in order and the first match wins; any other error becomes
                    // Failure.
                    when {
                        result.throwable.hasErrorCodeFourHundredTen() -> AvailableTimeslotsResult.Empty
                        result.throwable.hasErrorCodeFourHundredFour() -> AvailableTimeslotsResult.Unavailable
                        else -> AvailableTimeslotsResult.Failure
                    }
                }
            }
        }
        .shareRestartable(
            viewModelScope,
            SharingStarted.WhileSubscribed(stopTimeoutMillis = 10000),
            initialValue = AvailableTimeslotsResult.Loading,
        )

    val isPickUpFlow
        get() = planningSwapRepository.getIsPickUpFlow()

    val minimumEndDate
        get() = getSelectedSubscription.getSelectedCachedSubscription()?.minimumEndDate

    private fun updateCalendarDays() {
        val currentDate = Date()
        // One date per index of the range from today to minimumEndDate, counting from today. If
        // the range has 3 entries, the result is today, today+1 and today+2, all unselected.
        val lastDate = minimumEndDate?.let {
            datesBetween(
                currentDate.formatDate("yyyy-MM-dd", Locale.getDefault()),
                it,
            ).indices.map {
                currentDate.addDays(it)
            }.map {
                DateWithSelection(it, false)
            }
        }
        // Outside the pick-up flow, the options are 31 consecutive days, from today through
        // today+30 (0..30 inclusive).
        val days = if (!isPickUpFlow) {
            currentDate.let { date ->
                mutableListOf<Date>().apply {
                    for (i in 0..30) {
                        add(date.addDays(i))
                    }
                }
            }.map {
                DateWithSelection(it, false)
            }
        } else {
            lastDate
        }
        dateOptions.value = days
    }
    private fun resetSelectedTimeslot() {
        selectedTimeslot.update { null }
    }

    /**
     * Lives as long as viewModelScope, and each emitted store goes through setSelectedStore so
     * that subclass overrides apply.
     */
    private fun observeTemporarySelectedStore() = viewModelScope.launch {
        storeRepository.getTemporarySelectedStoreAppointment().collect {
            setSelectedStore(it)
        }
    }

    fun enableContinue() {
        viewModelScope.launch {
            readyToContinue.value = true
        }
    }

    fun setSelectedDate(date: Date) {
        // A StateFlow ignores a value equal to the current one, so picking the same date again
        // does not refetch.
        selectedDate.update { date }
    }

    fun cancelTimeslotsJob() {
        timeslotsJob.stop()
    }

    /**
     * Overrides the default first-slot selection with the user's choice.
     */
    fun selectTimeslot(timeSlot: Timeslot) {
        selectedTimeslot.update { timeSlot }
        onTimeslotSelected(timeSlot)
    }

    /**
     * A store picked from the list becomes the selected one, which loads its timeslots.
     */
    override fun onStoreSelected(store: Store) {
        setSelectedStore(store)
    }

    /**
     * Open so that subclasses can extend it; a store equal to the current one causes no new fetch.
     */
    open fun setSelectedStore(store: Store?) {
        selectedStore.update { store }
    }

    protected fun addTemporarySelectedStore(store: Store?) {
        storeRepository.addTemporarySelectedStoreToCache(store)
    }
}
