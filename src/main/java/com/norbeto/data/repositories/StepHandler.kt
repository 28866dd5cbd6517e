/*
 * Maps a planning Step to its position and to the total number of steps, depending on which flow
 * PlanningSwapRepository reports. The DorleNo check comes first, so it wins when both flows are
 * flagged.
 */
package com.norbeto.data.repositories

import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository

class StepHandler(private val planningSwapRepository: PlanningSwapRepository) {
    /**
     * The DorleNo flow gives SWAP_STORE 1 and TIME_BLOCKS 2, the JalvoVel flow gives 3 and 4, and
     * any other flow gives 2 and 3, so TIME_BLOCKS is always the last step.
     */
    fun getCurrentStep(step: Step): Int {
        return when (step) {
            Step.SWAP_STORE -> when {
                planningSwapRepository.getIsDorleNoFlow() -> 1
                planningSwapRepository.getIsJalvoVelFlow() -> 3
                else -> 2
            }

            Step.TIME_BLOCKS -> when {
                planningSwapRepository.getIsDorleNoFlow() -> 2
                planningSwapRepository.getIsJalvoVelFlow() -> 4
                else -> 3
            }
        }
    }
    /**
     * Both steps give the same total of 2, 4 or 3, matching each flow's TIME_BLOCKS number, so the
     * step argument does not change the result.
     */
    fun getTotalSteps(step: Step): Int {
        return when (step) {
            Step.SWAP_STORE, Step.TIME_BLOCKS -> {
                if (planningSwapRepository.getIsDorleNoFlow()) {
                    2
                } else {
                    if(planningSwapRepository.getIsJalvoVelFlow()) 4 else 3
                }
            }

        }
    }
}
