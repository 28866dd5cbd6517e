/*
 * Lets the user pick a day within the next fifteen and a time block on that day, then book it. A
 * conflated trigger channel fires once on start and again on refresh. It drives a chain that
 * follows the selected date, fetches blocks for that date, keeps those of that day and maps the
 * network result to AppointmentBlockUiState. On success the chain also preselects the first block
 * and fills the booking summary from repositories. The screen changes the date through
 * onDateSelected and the block through onTimeSelect, and onConfirmButtonClicked books the selected
 * block and goes home on success.
 */
package com.norbeto.presentation.ui.get_help.pick_time_block_on_field.old_planning

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import com.norbeto.analytics.get_help.pick_time_block_on_field.old_planning.PickTimeBlockOldPlanningAnalyticsDispatcher
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.models.SummaryAppointment
import com.norbeto.data.repositories.BikeSpecsRepository
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.GetAppointmentBlocks
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.appointment.BookAppointment
import com.norbeto.presentation.navigation.NavTarget
import com.norbeto.presentation.ui.base.BaseViewModel
import com.norbeto.presentation.ui.planswap.storetimeblock.days.DateWithSelection
import com.norbeto.presentation.ui.planswap.utils.getFormattedDate
import com.norbeto.utils.NetworkCallExecutor
import com.norbeto.utils.addDays
import com.norbeto.utils.parse
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

const val TWO_WEEKS_PERIOD = 14

class PickTimeBlockOldPlanningViewModel @Inject constructor(
    private val getAppointmentBlocks: GetAppointmentBlocks,
    private val bookAppointment: BookAppointment,
    private val navigatorRepository: NavigatorRepository,
    private val analyticsDispatcher: PickTimeBlockOldPlanningAnalyticsDispatcher,
    private val planningSwapRepository: PlanningSwapRepository,
    private val bikeSpecsRepository: BikeSpecsRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    getUser: GetUser
) : BaseViewModel(getUser) {

    /**
     * Built once when the view model is created, so the list keeps its original start day for as
     * long as the screen stays open.
     */
    val daysList: List<DateWithSelection> = generateDays()

    /**
     * Starts at the current moment, so the first load shows today's blocks. Each new value
     * restarts the fetch in the chain below.
     */
    var selectedDateUiState = MutableStateFlow(Date())
    /**
     * The block that confirming will book. Each load sets it to the day's first block,
     * onTimeSelect replaces it, and a date change clears it.
     */
    var selectedAppointmentBlock = MutableStateFlow<AppointmentBlock?>(null)

    private val _summaryAppointmentUiState = MutableStateFlow(SummaryAppointment())
    val summaryAppointmentUiState: StateFlow<SummaryAppointment> =
        _summaryAppointmentUiState.asStateFlow()

    /**
     * Compose state, so composables that read buttonLoading recompose when a booking starts or
     * ends.
     */
    private val _buttonLoading = mutableStateOf(false)
    val buttonLoading get() = _buttonLoading.value

    /**
     * Conflated, so refresh requests sent before the chain receives them collapse into a single
     * reload.
     */
    private val triggerChannel = Channel<Unit>(Channel.CONFLATED)

    /**
     * Each trigger restarts collection of the selected date, and each date emission cancels any
     * running fetch and calls getWithFlow for that date. WhileSubscribed(5000) stops the chain
     * five seconds after the last subscriber leaves. A later subscriber restarts it, onStart sends
     * a new trigger, and the blocks load again.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val appointmentBlockUiState: StateFlow<AppointmentBlockUiState> =
        triggerChannel.observeOn()
            .transformLatest { emitAll(selectedDateUiState) }
            .transformLatest { emitAll(getAppointmentBlocks.getWithFlow(it)) }
            .map {
                when (it) {
                    is NetworkCallExecutor.Success -> {
                        // Block dates in the yyyy-MM-dd'T'HH:mm:ss pattern are reformatted to
                        // yyyy/MM/dd. They are compared as text with the selected date in the same
                        // pattern, so the time of day is ignored.
                        val asFiltered = it.data.filter { appointmentBlock ->
                            appointmentBlock.date.getFormattedDate(
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "yyyy/MM/dd"
                            ) == selectedDateUiState.value.parse("yyyy/MM/dd")
                        }
                        // Preselects the day's first block, or clears the selection when the day
                        // is empty, so confirming without tapping a time books the first block.
                        selectedAppointmentBlock.update { asFiltered.firstOrNull() }
                        val firstAppointmentData = asFiltered.firstOrNull()
                        // Rebuilds the summary on every successful load. A null e-bike answer
                        // counts as false, and an empty day leaves the date and times null.
                        _summaryAppointmentUiState.update { summaryAppointment ->
                            summaryAppointment.copy(
                                isOldPlanning = true,
                                isMissing = planningSwapRepository.getIsDorleNoFlow(),
                                selectedIssues = planningSwapRepository.getSelectedIssues(),
                                selectedDate = firstAppointmentData?.date,
                                selectedStartTime = firstAppointmentData?.startTime,
                                selectedEndTime = firstAppointmentData?.endTime,
                                userEmail = getUser.userEmail,
                                isEbike = bikeSpecsRepository.isAssetTypeEbike() ?: false,
                                isCheckUpFlow = planningSwapRepository.getIsCheckUpFlow(),
                                userAppointmentAddress = planningSwapRepository.tempLocation?.toFormattedString()
                            )
                        }
                        AppointmentBlockUiState.Success(asFiltered)
                    }
                    is NetworkCallExecutor.Loading -> {
                        AppointmentBlockUiState.Loading
                    }
                    is NetworkCallExecutor.Error -> {
                        AppointmentBlockUiState.Error
                    }
                }
            }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), AppointmentBlockUiState.Loading)


    /**
     * Continue is logged even when no block is selected; booking only starts if one is.
     */
    fun onConfirmButtonClicked() {
        analyticsDispatcher.logContinue()
        selectedAppointmentBlock.value?.let { bookAppointment(it) }
    }

    private fun updateBtnLoading(value: Boolean = false) {
        _buttonLoading.value = value
    }

    /**
     * Each call launches its own collection in viewModelScope. Loading turns the spinner on, and
     * both outcomes turn it off first. On success the banner and rating flags are set before
     * navigating home. On error the throwable goes to handleError with a callback that hides the
     * dialog.
     */
    private fun bookAppointment(appointmentBlock: AppointmentBlock): Job {
        return bookAppointment.bookWithFlow(appointmentBlock).onEach {
            when (it) {
                is NetworkCallExecutor.Loading -> {
                    updateBtnLoading(true)
                }
                is NetworkCallExecutor.Success -> {
                    updateBtnLoading()
                    sharedPreferenceRepository.showAppointmentPlannedBanner(true)
                    sharedPreferenceRepository.showInAppRatingDialog(true)
                    navigateToHomeScreen()
                }
                is NetworkCallExecutor.Error -> {
                    updateBtnLoading()
                    handleError(it.throwable) { hideDialog() }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The new date restarts the fetch. The selection stays empty until that day's blocks arrive
     * and the first one is preselected.
     */
    fun onDateSelected(date: Date) {
        viewModelScope.launch {
            selectedDateUiState.update { date }
            selectedAppointmentBlock.update { null }
        }
    }

    fun onTimeSelect(appointmentBlock: AppointmentBlock) {
        selectedAppointmentBlock.update { appointmentBlock }
        // Only the date and times change, so fields filled by the last load are kept.
        _summaryAppointmentUiState.update { summaryAppointment ->
            summaryAppointment.copy(
                selectedDate = appointmentBlock.date,
                selectedStartTime = appointmentBlock.startTime,
                selectedEndTime = appointmentBlock.endTime
            )
        }
    }

    fun onRefreshTimeslots() {
        // The chain then collects the current date again and fetches its blocks.
        viewModelScope.launch { triggerChannel.send(Unit) }
    }

    fun onLifecycleResume() {
        analyticsDispatcher.logScreenView()
    }

    fun logOnBackNavigation() {
        analyticsDispatcher.logBack()
    }

    override fun onCleared() {
        super.onCleared()
        // Closing ends the trigger flow, and a send after this throws.
        triggerChannel.close()
    }

    private fun navigateToHomeScreen() {
        // With inclusive set, the main route and everything above it leave the back stack, so
        // going back from home does not return into this flow.
        val navOptions = navOptions {
            popUpTo(NavTarget.MainNavigationModule.route) {
                inclusive = true
            }
        }
        navigatorRepository.navigateTo(NavTarget.MainNavigationModule, navOptions)
    }

    private fun generateDays(): List<DateWithSelection> {
        val today = Date()
        // Offsets 0 through 14 inclusive give 15 days, with today first and none marked selected.
        return (0..14).map {
            today.addDays(it)
        }.map { date ->
            DateWithSelection(
                date = date,
                selected = false
            )
        }
    }

    // Emits on every trigger, starting with an initial one so the first load happens right away.
    private fun Channel<Unit>.observeOn() = receiveAsFlow().onStart { triggerChannel.send(Unit) }
}
