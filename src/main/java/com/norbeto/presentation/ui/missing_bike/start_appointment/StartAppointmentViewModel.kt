/*
 * Backs the DorleNo start-appointment screen by passing each UI event to the analytics dispatcher,
 * and on continue it also sets the planning flow and opens plan swap. The class keeps no state of
 * its own, and the shared state lives in the injected repositories.
 */
package com.norbeto.presentation.ui.missing_bike.start_appointment

import androidx.lifecycle.ViewModel
import com.norbeto.analytics.missing_bike.DorleNoStartAppointmentAnalyticsDispatcher
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.repositories.navigattion.navigateToPlanSwap
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class StartAppointmentViewModel @Inject constructor(
    private val navigatorRepository: NavigatorRepository,
    private val planningSwapRepository: PlanningSwapRepository,
    private val dorleNoStartAppointmentAnalyticsDispatcher: DorleNoStartAppointmentAnalyticsDispatcher
) : ViewModel() {

    fun onContinueClick() {
        dorleNoStartAppointmentAnalyticsDispatcher.logContinue()

        // The flow is set before navigating, so it is already DorleNo when the plan-swap route
        // opens.
        planningSwapRepository.updatePlanningFlow(PlanningSwapRepository.Flow.DorleNo)

        navigatorRepository.navigateToPlanSwap()
    }

    /**
     * Only logs and changes nothing, so each repeated call records one more screen view.
     */
    fun onLifecycleResume() {
        dorleNoStartAppointmentAnalyticsDispatcher.logScreenView()
    }

    fun logBackButton() {
        dorleNoStartAppointmentAnalyticsDispatcher.logBack()
    }
}
