/*
 * Extends the shared time-picking screen logic with the final confirm step of appointment
 * planning. confirmAppointment first hands the chosen timeslot to the planning engine's temporary
 * appointment, then collects the engine's confirmation flow in viewModelScope. That flow drives
 * the loading flag and ends in one of two ways. On success it sets two preference flags, clears
 * the temporary location and navigates to the main module. On error it hands the throwable to
 * handleError. The class also exposes the step counters and a jalvoVel contract StateFlow, and
 * turns the base class's UI callbacks into analytics events.
 */
package app.planning.confirm

import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import app.analytics3.TimeSlotAnalytics
import app.config.RequestResult
import app.navigation.NavigationDestination.MainModuleRoute
import app.planning.swap.PickTimeViewModel
import com.norbeto.data.repositories.BikeSpecsRepository
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.Step
import com.norbeto.data.repositories.StepHandler
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.renvarel.JalvoVelNewContractState
import com.norbeto.data.usecases.renvarel.GetJalvoVelNewContractUiStateUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class PlanningConfirmViewModel(
    private val planningEngineRepository: PlanningEngineRepository,
    private val navigatorRepository: NavigatorRepository,
    private val planningSwapRepository: PlanningSwapRepository,
    private val analyticsDispatcher: TimeSlotAnalytics,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val stepHandler: StepHandler,
    jalvoVelNewContractUiStateUseCase: GetJalvoVelNewContractUiStateUseCase,
    bikeSpecsRepository: BikeSpecsRepository,
    getUser: GetUser
) : PickTimeViewModel(
    planningSwapRepository = planningSwapRepository,
    bikeSpecsRepository = bikeSpecsRepository,
    planningEngineRepository = planningEngineRepository,
    getUser = getUser
) {

    /**
     * A getter, so the step handler is asked again on every read rather than once at construction.
     */
    val currentStep get() = stepHandler.getCurrentStep(Step.TIME_BLOCKS)

    fun trackCloseClicked() {
        analyticsDispatcher.trackBackClicked()
    }

    fun confirmAppointment() {
        analyticsDispatcher.trackContinueClicked()
        // With no selected timeslot nothing is added, but confirmation is still requested on the
        // next line.
        viewState.value.selectedTimeslot?.let {
            planningEngineRepository.addTimeslotToTemporaryAppointment(it)
        }
        observeConfirmation()
    }

    /**
     * Each call starts a new collection in viewModelScope, so every confirm tap subscribes again
     * to a fresh confirmation flow.
     */
    private fun observeConfirmation() = planningEngineRepository.confirmAppointment().onEach {
        when (it) {
            is RequestResult.Loading -> setLoading(true)
            is RequestResult.Success -> {
                setLoading()
                sharedPreferenceRepository.showAppointmentPlannedBanner(true)
                sharedPreferenceRepository.showInAppRatingDialog(true)
                planningSwapRepository.clearTempLocation()
                // popUpTo with inclusive = true removes the existing main-module entry and
                // everything above it, so the planning screens leave the back stack and a single
                // new main destination remains.
                navigatorRepository.navigateTo(MainModuleRoute, navOptions {
                    popUpTo(MainModuleRoute.route) { inclusive = true }
                })
            }

            is RequestResult.Error -> {
                setLoading()
                // The lambda given to handleError clears the selected timeslot and resets the base
                // state.
                handleError(it.throwable) {
                    state.update { it.copy(selectedTimeslot = null) }
                    resetState()
                }
            }
        }
    }.launchIn(viewModelScope)

    fun trackScreenView() {
        // Sends the same event as onLifecycleResume.
        analyticsDispatcher.trackGetHelpViewed()
    }

    /** Each time the time-slot screen shows again, its screen view is logged. */
    fun onLifecycleResume() {
        analyticsDispatcher.trackGetHelpViewed()
    }

    /**
     * WhileSubscribed(5000L) keeps the upstream running for five seconds after the last collector
     * leaves. Until the first emission, readers get a default JalvoVelNewContractState().
     */
    val jalvoVelState: StateFlow<JalvoVelNewContractState> =
        jalvoVelNewContractUiStateUseCase(::formatCurrency)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), JalvoVelNewContractState())

    val totalSteps get() = stepHandler.getTotalSteps(Step.TIME_BLOCKS)

    override fun onFullyBookedCallHelpdeskClicked() {
        analyticsDispatcher.trackCallHelpdeskWhenFullyBooked()
    }

    override fun onFullyBookedTryAgainClicked() {
        analyticsDispatcher.trackTryAgainWhenFullyBooked()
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
        // When no timeslot is selected, the safe call yields null, and null.toString() sends the
        // literal text "null" as the tracked value.
        analyticsDispatcher.trackTimeSlotSelected(viewState.value.selectedTimeslot?.toFormattedTimeslot().toString())
    }
}
