/*
 * Drives a screen where the user picks a day and a store time block, then cancels the selected
 * subscription and books a pickup appointment at that block before opening the confirmation
 * screen. Construction fills the list of days up to the subscription's minimum end date and starts
 * loading blocks for the store emitted by the store repository. Day and time taps update the
 * shared state and restart that load. Confirming runs two chained requests, the cancellation and
 * then the booking, which the bottom sheet can stop. All screen data sits in one immutable UI
 * state replaced through update and exposed read-only as state.
 */
package com.norbeto.presentation.ui.cancel_subscription.day_time_picker

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.analytics.cancel_subscription.CancelSubscriptionDateTimeAnalyticsDispatcher
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.models.AvailableOffersStatusEnum
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.repositories.StoreRepository
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.cancel_subscription.CancelSubscriptionRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.repositories.offers.OffersRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.storeappointment.GetAvailableStoreAppointmentBlocks
import com.norbeto.presentation.navigation.AppointmentStatusNavigation
import com.norbeto.presentation.navigation.nested_nav.AppointmentStatusNavigationArgs
import com.norbeto.presentation.ui.planswap.storetimeblock.days.DateWithSelection
import com.norbeto.utils.NetworkCallExecutor
import com.norbeto.utils.addDays
import com.norbeto.utils.getDates
import com.norbeto.utils.getDayOfYear
import com.norbeto.utils.getTimeslotPickerList
import com.norbeto.utils.parse
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * ioDispatcher runs the cancel and booking requests, while navigation switches back to Main.
 */
class CancelSubscriptionDateTimePickerViewModel @Inject constructor(
    private val getAvailableStoreAppointmentBlocks: GetAvailableStoreAppointmentBlocks,
    private val cancelSubscriptionRepository: CancelSubscriptionRepository,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val userRepository: UserRepository,
    private val offersRepository: OffersRepository,
    private val analyticsDispatcher: CancelSubscriptionDateTimeAnalyticsDispatcher,
    private val storeRepository: StoreRepository,
    private val navigatorRepository: NavigatorRepository,
    private val ioDispatcher: CoroutineDispatcher,
): ViewModel() {

    /**
     * Declared above init because property initializers and init blocks run in textual order;
     * init's calls update _state and blocksJob, so these must already be initialized.
     */
    private val _state = MutableStateFlow(CancelSubscriptionDateTimePickerUiState())
    val state: StateFlow<CancelSubscriptionDateTimePickerUiState> = _state.asStateFlow()
    /**
     * Holds the cancel request, and then the booking launched after it, so the bottom sheet can
     * stop them.
     */
    private var job: Job? = null
    /**
     * Collection of the block load currently in effect; each new load cancels and replaces it, so
     * only one collection writes the block list.
     */
    private var blocksJob: Job? = null

    /**
     * getDays runs first so minimumEndDate and daysList are set before blocks are requested;
     * newDaySelected true lets the first returned block be preselected.
     */
    init {
        getDays()
        getStoreAppointmentBlocks(newDaySelected = true)
    }

    private fun navigateToAppointmentStatusConfirmationActivity(
        bookedSwapBlock: BookedSwapBlock,
        hasDiscountApplied: Boolean,
        subscriptionEndDate: String?,
        isLoyalSubscription: Boolean
    ) {
        // Launched on Main because it is called from the booking collector, which runs on
        // ioDispatcher.
        viewModelScope.launch(Dispatchers.Main) {
            navigatorRepository.navigateTo(
                AppointmentStatusNavigation.AppointmentStatusNavRoute,
                bundleOf(
                    "APPOINTMENT_STATUS_NAV_ARG" to AppointmentStatusNavigationArgs(
                        isDropOffAppointmentConfirmed = true,
                        hasDiscountApplied = hasDiscountApplied,
                        subscriptionEndDate = subscriptionEndDate,
                        bookedSwapBlock = bookedSwapBlock,
                        isLoyalSubscription = isLoyalSubscription
                    )
                )
            )
        }
    }

    fun onLifecycleResume() {
        analyticsDispatcher.logScreenView()
    }

    fun onNavigateBack(){
        analyticsDispatcher.logBack()
    }

    fun onContinue() {
        analyticsDispatcher.logContinue()
    }

    /**
     * Reads the end date and offer status left in the repositories by earlier screens, stores
     * them, then builds one day entry per date returned by getDates. Without a minimum end date,
     * daysList becomes null.
     */
    private fun getDays() {
        val tempMinimalAnotherStoreEndDate =
            cancelSubscriptionRepository.temporaryAppointment?.subscriptionMinimumEndDate
        val hasDiscountApplied =
            offersRepository.temporaryAvailableOffer?.offerStatus == AvailableOffersStatusEnum.Applied

        _state.update {
            it.copy(
                minimumEndDate = tempMinimalAnotherStoreEndDate,
                hasDiscountApplied = hasDiscountApplied
            )
        }

        val now = Date()

        val days = state.value.minimumEndDate?.let {
            val parsedStartDate = parse(now, "yyyy-MM-dd", Locale.getDefault())
            getDates(parsedStartDate, it) // GetDays between these two dates
        }
        // Entries come from now.addDays(i), so getDates only sets the count: three dates yield
        // today, tomorrow and the day after.
        val dateTimeList =
            days?.indices?.map { i ->
                val date = now.addDays(i)
                // Marks the entry that falls on the same day of year as selectedDate.
                val isSelected = date.getDayOfYear() == state.value.selectedDate.getDayOfYear()

                DateWithSelection(
                    date = date,
                    selected = isSelected
                )
            }
        _state.update {
            it.copy(
                daysList = dateTimeList
            )
        }
    }

    fun onConfirmAppointmentClicked() {
        // Logged before the null check, so a tap with no block chosen still logs, with an empty
        // timeslot.
        analyticsDispatcher.logConfirmAppointment(state.value.selectedAppointmentBlock?.toFormattedTimeslot() ?: "")
        if (state.value.selectedAppointmentBlock == null) return

        cancelSubscription()
    }

    /**
     * Clears both spinners at once, then cancels whichever request job holds at that moment.
     */
    fun onCancelBottomSheetClicked() {
        _state.update {
            it.copy(loadingButton = false, loading = false)
        }
        if (job?.isActive == true){
            job?.cancel()
        }
    }

    /**
     * Clearing the block and reloading with newDaySelected true lets updateList preselect the
     * first block of the new day.
     */
    fun onDateSelected(date: Date) {
        _state.update {
            it.copy(selectedDate = date, selectedAppointmentBlock = null)
        }
        getStoreAppointmentBlocks(true)
    }

    /**
     * Reloads with newDaySelected false, so updateList keeps the tapped block instead of choosing
     * the first one.
     */
    fun onTimeSelected(appointmentBlock: AppointmentBlock) {
        _state.update {
            it.copy(selectedAppointmentBlock = appointmentBlock)
        }
        getStoreAppointmentBlocks(false)
    }



    /**
     * flatMapLatest drops the fetch for the previous store when the repository emits another one.
     * The selected date is read from state when a store value arrives, so callers write the new
     * date to state before starting the load, as onDateSelected does.
     */
    private fun getStoreAppointmentBlocksByStore(newDaySelected: Boolean) =
        storeRepository.temporarySelectedStoreAppointment.flatMapLatest { swapStore ->
            _state.update {
                it.copy(selectedStore = swapStore)
            }
            val selectedDate = state.value.selectedDate
            val date = parse(selectedDate,"yyyy-MM-dd'T'HH:mm:ss")
            // A store without locationId yields an empty flow, so loading and the block list stay
            // as they were.
            return@flatMapLatest if (swapStore?.locationId != null) {
                getAvailableStoreAppointmentBlocks.fetch(
                    newDaySelected,
                    swapStore.locationId,
                    date
                )
            } else {
                emptyFlow()
            }
        }

    /**
     * Each call starts a collection in viewModelScope that replaces the previous one.
     */
    private fun getStoreAppointmentBlocks(newDaySelected: Boolean) =

        getStoreAppointmentBlocksByStore(newDaySelected)
            .onEach {
                when (it) {
                    is NetworkCallExecutor.Loading -> {
                        _state.update { state ->
                            state.copy(loading = true)
                        }
                    }

                    is NetworkCallExecutor.Success -> {
                        _state.update { state ->
                            state.copy(loading = false)
                        }
                        // Success data is a pair: first tells whether the store is closed, with
                        // null counted as open; second holds the blocks, sorted below by start
                        // time, with null becoming an empty list.
                        val isStoreClosed = it.data.first ?: false
                        val list = it.data.second?.sortedBy { block -> block.startTime }
                        updateList(newDaySelected,isStoreClosed,list ?: emptyList())
                    }

                    is NetworkCallExecutor.Error -> {
                        _state.update { state ->
                            state.copy(loading = false)
                        }
                    }
                }
            }.launchIn(viewModelScope).also { blocksJob?.cancel(); blocksJob = it }


    /**
     * With no cached subscription, nothing is launched and no loading state is shown.
     */
    private fun cancelSubscription() {
        val subscription = getSelectedSubscription.getSelectedCachedSubscription()
        subscription?.let {
            job = viewModelScope.launch(ioDispatcher) {
                cancelSubscriptionRepository.cancelSubscription(subscriptionUUID = subscription.uuid).collect {
                    when(it) {
                        is NetworkCallExecutor.Loading -> {
                            _state.update { state ->
                                state.copy(loading = true)
                            }
                        }
                        is NetworkCallExecutor.Success -> {
                            // Booking starts only after the cancellation succeeds and replaces
                            // job, so a later bottom sheet cancel targets the booking.
                            bookAppointment()
                        }
                        is NetworkCallExecutor.Error -> {
                            _state.update { state ->
                                state.copy(loading = false)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun bookAppointment() {
        job = viewModelScope.launch(ioDispatcher) {
            // Store and block are read from state when the booking starts, which is after the
            // cancellation succeeded.
            cancelSubscriptionRepository.bookStoreAppointment(state.value.selectedStore, getSelectedSubscription.getSelectedCachedSubscription(),
                userRepository.getUserId(), state.value.selectedAppointmentBlock).collect {
                when (it) {
                    is NetworkCallExecutor.Loading -> {
                        _state.update { state -> state.copy(loading = true) }
                    }
                    is NetworkCallExecutor.Success -> {
                        // Both values are checked here, which lets the block be force-unwrapped
                        // below; the booking response supplies actionId for the booked block.
                        if (state.value.selectedAppointmentBlock != null && state.value.selectedStore != null) {
                            val bookedSwapBlock = _state.value.selectedStore?.let { store ->
                                BookedSwapBlock
                                    .getInstanceForStoreAppointments(
                                        selectedStore = store,
                                        selectedSwapTime = _state.value.selectedAppointmentBlock!!,
                                        action = it.data.actionId,
                                        subscriptionNumber = getSelectedSubscription.getSelectedCachedSubscription()?.subscriptionNumber,
                                        swapRequestType = "Pickup"
                                    )
                            }
                            // Reached only after a successful booking, just before navigating with
                            // the discount flag and end date gathered by getDays; a missing
                            // loyalty flag counts as false.
                            userRepository.clearUser()
                            navigateToAppointmentStatusConfirmationActivity(
                                bookedSwapBlock!!,
                                state.value.hasDiscountApplied,
                                state.value.minimumEndDate,
                                cancelSubscriptionRepository.temporaryAppointment?.isLoyalSubscription ?: false
                            )
                        }
                    }
                    is NetworkCallExecutor.Error -> {
                        _state.update { state -> state.copy(loading = false) }
                    }
                }
            }
        }
    }

    /**
     * Builds the picker rows from the sorted blocks and the current selection. Example: after
     * picking a new day with blocks at 09:00 and 10:00, the first row of the returned list is
     * marked and its block stored as selected; with newDaySelected false the list is stored
     * without changing the selection here.
     */
    private fun updateList(newDaySelected: Boolean, isStoreClosed: Boolean = false, appointmentBlockList: List<AppointmentBlock>) {

        val list = getTimeslotPickerList(
            newDaySelected = newDaySelected,
            appointmentBlockList = appointmentBlockList,
            selectedAppointmentBlock = state.value.selectedAppointmentBlock
        )

        // An empty list on a new day leaves selectedAppointmentBlock unchanged, which after
        // onDateSelected means null, so confirming then returns early.
        if (list.isNotEmpty() && newDaySelected) {
            // selected is set on the row object itself before the list is published to state.
            list.first().selected = true
            _state.update {
                it.copy(selectedAppointmentBlock = list.first().block)
            }
        }

        // Update the UI
        _state.update {
            it.copy(
                appointmentBlockWithSelection = list,
                isStoreClosed = isStoreClosed,
            )
        }
    }
}
