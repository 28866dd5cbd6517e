/*
 * Drives the confirm and back actions of a time-slot screen on top of TimeSlotViewModel, which
 * owns the shared pickTimeBlockViewState. Confirming copies the selected timeslot into the
 * temporary appointment, then collects the confirmAppointment flow in viewModelScope, routing
 * Loading, Success and Error to button loading, navigation and handleError. Going back cancels the
 * appointment instead. The remaining overrides forward base-class logging hooks to the analytics
 * dispatcher.
 */
package com.norbeto.presentation.ui.get_help.pick_time_block_on_field.new_planning

import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions

import com.norbeto.analytics.get_help.pick_time_block_on_field.new_planning.PickTimeBlockBrisaRexAnalyticsDispatcher
import com.norbeto.common.viewmodels.PickTimeBlockViewState
import com.norbeto.common.viewmodels.TimeSlotViewModel
import com.norbeto.data.repositories.BikeSpecsRepository
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.GetUser
import com.norbeto.presentation.navigation.NavTarget
import app.config.RequestResult

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class PickTimeBlockBrisaRexViewModel @Inject constructor(
    private val planningEngineRepository: PlanningEngineRepository,
    private val navigatorRepository: NavigatorRepository,
    private val planningSwapRepository: PlanningSwapRepository,
    private val analyticsDispatcher: PickTimeBlockBrisaRexAnalyticsDispatcher,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    bikeSpecsRepository: BikeSpecsRepository,
    getUser: GetUser
) : TimeSlotViewModel(planningEngineRepository, planningSwapRepository, bikeSpecsRepository, getUser) {

    fun onConfirmButtonClicked() {
        analyticsDispatcher.logContinue()
        (pickTimeBlockViewState.value as PickTimeBlockViewState).selectedTimeslot?.let {
            planningEngineRepository.addTimeslotToTemporaryAppointment(it)
        }
        confirmAppointment()
    }

    /**
     * The flow is launched, not awaited, so the function returns the Job at once and each result
     * is handled as it arrives.
     */
    private fun confirmAppointment() = planningEngineRepository.confirmAppointment().onEach { executor ->
        when (executor) {
            is RequestResult.Loading -> updateBtnLoading(true)
            is RequestResult.Success -> {
                // Called with its default argument on both success and error, after Loading passed
                // true.
                updateBtnLoading()
                sharedPreferenceRepository.showAppointmentPlannedBanner(true)
                sharedPreferenceRepository.showInAppRatingDialog(true)
                planningSwapRepository.clearTempLocation()
                // An inclusive popUpTo on the main module route removes that destination and
                // everything above it from the back stack, so back does not return to this flow.
                val navOptions = navOptions {
                    popUpTo(NavTarget.MainNavigationModule.route) { inclusive = true }
                }
                navigatorRepository.navigateTo(NavTarget.MainNavigationModule, navOptions)
            }
            is RequestResult.Error -> {
                updateBtnLoading()
                // The lambda given to handleError clears the selected timeslot and hides the
                // dialog; when it runs is up to handleError.
                handleError(executor.throwable) {
                    _pickTimeBlockViewState.update {
                        it.copy(
                            selectedTimeslot = null,
                        )
                    }
                    hideDialog()
                }
            }
        }
    }.launchIn(viewModelScope)

    /**
     * Only collection is started; the cancel flow's emissions are ignored.
     */
    private fun cancelAppointment() = planningEngineRepository.cancelAppointment().launchIn(viewModelScope)

    fun onBackButtonClick() {
        analyticsDispatcher.logBack()
        cancelAppointment()
    }

    override fun onTimeSlotSelectedLogEvent() {
        // A null selection logs the string "null", because toString is called on the nullable
        // result.
        analyticsDispatcher.logSelectedTimeSlot((pickTimeBlockViewState.value as PickTimeBlockViewState).selectedTimeslot?.toFormattedTimeslot().toString())
    }

    override fun logTimeSlotRefreshBarView() = analyticsDispatcher.logTimeSlotRefreshBarView()
    override fun logFullyBookedTimeSlotsTryAgain() = analyticsDispatcher.logFullyBookedTimeSlotsTryAgain()
    override fun logUnableToLoadTimeSlotsTryAgain() = analyticsDispatcher.logUnableToLoadTimeSlotsTryAgain()
    override fun logUnableToLoadTimeSlotsCallHelpDesk() = analyticsDispatcher.logUnableToLoadTimeSlotsCallHelpDesk()
    override fun logFullyBookedTimeSlotsCallHelpDesk() = analyticsDispatcher.logFullyBookedTimeSlotsCallHelpDesk()

    /**
     * Logs a screen view on every resume, so returning to the screen logs again.
     */
    fun onLifecycleResume() {
        analyticsDispatcher.logScreenView()
    }
}
