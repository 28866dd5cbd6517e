/*
 * Reports, as a Flow of NetworkCallExecutor results, whether the planning engine supports
 * appointments for the selected subscription. Both methods read the cached subscription once, when
 * the method is called, and wrap it in a single-value flow. When no subscription is cached they
 * emit one Error; otherwise they forward every value of the repository's support flow for the
 * subscription's business unit and a swap type. The methods differ only in how that swap type is
 * derived: from issues or from selected defects.
 */
package com.norbeto.data.usecases.planning_engine

import com.norbeto.data.Issue
import com.norbeto.data.models.defects.Defects
import com.norbeto.data.repositories.SubscriptionRepository
import com.norbeto.data.repositories.SwapPlanHelper
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.utils.NetworkCallExecutor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class UsePlannerEngineForAppointmentFlowUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    internal val plannerEngineRepository: PlanningEngineRepository
) {

    operator fun invoke(
        issues: List<Issue>,
    ): Flow<NetworkCallExecutor<Boolean>> = flowOf(subscriptionRepository.getCachedSelectedSubscription()).transformLatest { subscription ->
        if (subscription == null) {
            // The missing subscription arrives as an emitted Error item rather than a thrown
            // exception, so collectors handle it like any other result.
            emit(NetworkCallExecutor.Error(error = Throwable("There is no subscription")))
        } else {
            // Only the first asset decides the swap type. If assets is empty, first() throws
            // NoSuchElementException and the flow fails.
            plannerEngineRepository.getAppointmentSupportedFlow(
                subscription.businessUnitId,
                SwapPlanHelper.determineSwapType(
                    subscription.assets.first(),
                    issues
                )
            ).apply {
                // Suspends until the repository flow completes, passing on each value it emits.
                emitAll(this)
            }
        }
    }

    /**
     * Works like invoke but derives the swap type from the selected defects.
     */
    fun isPlanningEngineSupported(defectList: List<Defects>): Flow<NetworkCallExecutor<Boolean>> {
        return flowOf(subscriptionRepository.getCachedSelectedSubscription()).transformLatest { subscription ->
            if (subscription == null) {
                emit(NetworkCallExecutor.Error(error = Throwable("There is no subscription")))
            } else {
                plannerEngineRepository.getAppointmentSupportedFlow(
                    subscription.businessUnitId,
                    SwapPlanHelper.getSelectedDefectsSwapType(
                        subscription.assets.first(),
                        defectList
                    )
                ).apply {
                    emitAll(this)
                }
            }
        }
    }

}
