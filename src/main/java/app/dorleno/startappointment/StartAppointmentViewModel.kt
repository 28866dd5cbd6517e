/*
 * Handles the user actions of the start-appointment page. Each action records an analytics event.
 * Continuing also selects the DorleNo planning flow and navigates to plan-swap. It holds no state
 * of its own; every effect goes through the three injected collaborators.
 */
package app.dorleno.startappointment

import androidx.lifecycle.ViewModel
import app.analytics.bike.DorleNoStartAppointmentAnalytics
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.repositories.navigattion.navigateToPlanSwap
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository

class StartAppointmentViewModel(
    private val navigatorRepository: NavigatorRepository,
    private val planningSwapRepository: PlanningSwapRepository,
    private val dorleNoStartAppointmentAnalyticsDispatcher: DorleNoStartAppointmentAnalytics
) : ViewModel() {
    fun onLifecycleResume() {
        dorleNoStartAppointmentAnalyticsDispatcher.trackScreenView()
    }

    fun onBackClick() {
        dorleNoStartAppointmentAnalyticsDispatcher.trackBack()
    }

    /**
     * The flow is set to DorleNo before navigating, so it is already in place when plan-swap
     * starts.
     */
    fun onContinueClick() {
        // The continue event is tracked before the flow changes and before navigation starts.
        dorleNoStartAppointmentAnalyticsDispatcher.trackContinue()
        planningSwapRepository.updatePlanningFlow(PlanningSwapRepository.Flow.DorleNo)
        navigatorRepository.navigateToPlanSwap()
    }
}
