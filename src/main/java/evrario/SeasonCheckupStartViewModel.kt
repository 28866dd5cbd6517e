/*
 * Holds the single action the check-up start screen needs: telling the planning-swap repository
 * that the current planning flow is a check-up.
 */
package evrario

import androidx.lifecycle.ViewModel
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SeasonCheckupStartViewModel @Inject constructor(
    private val planningSwapRepository: PlanningSwapRepository,
) : ViewModel() {
    fun updatePlanningToCheckUp() {
        planningSwapRepository.updatePlanningFlow(PlanningSwapRepository.Flow.CheckUp)
    }
}
