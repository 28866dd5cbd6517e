/*
 * Switches the shared planning flow to the check-up flow through the injected repository when the
 * user moves past the season check-up start screen.
 */
package com.norbeto.presentation.ui.evrario

import androidx.lifecycle.ViewModel
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SeasonCheckupStartViewModel @Inject constructor(
    private val planningSwapRepository: PlanningSwapRepository,
) : ViewModel() {

    fun onNextStep() {
        planningSwapRepository.updatePlanningFlow(PlanningSwapRepository.Flow.CheckUp)
    }

}
