/*
 * Answers once, as a Single, whether the planning engine supports appointments for the selected
 * subscription and the swap type its issues call for.
 */
package com.norbeto.data.usecases.planning_engine

import com.norbeto.data.Issue
import com.norbeto.data.repositories.SwapPlanHelper
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import io.reactivex.Single
import javax.inject.Inject

class UsePlannerEngineForAppointmentUseCase @Inject constructor(
    private val planningEngineRepository: PlanningEngineRepository,
    private val getSelectedSubscription: GetSelectedSubscription,
) {

    fun get(issues: List<Issue>): Single<Boolean> {
        return getSelectedSubscription.invoke().flatMapSingle {
            // The swap type comes from the subscription's first asset only. An empty asset list
            // makes first() throw inside the mapper, and that surfaces as the Single's error.
            planningEngineRepository.getAppointmentSupported(
                it.businessUnitId,
                SwapPlanHelper.determineSwapType(
                    it.assets.first(),
                    issues,
                )
            )
        }
    }
}
