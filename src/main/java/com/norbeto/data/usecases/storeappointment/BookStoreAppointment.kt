package com.norbeto.data.usecases.storeappointment

import com.norbeto.common.feature_toggle.FeatureToggleRepository
import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.models.defects.Defects
import com.norbeto.data.repositories.SwapPlanHelper
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.planning_engine.PlanningSwapUseCaseHelper

class BookStoreAppointment(
    private val planningSwapRepository: PlanningSwapRepository,
    private val featureToggle: FeatureToggleRepository
) : PlanningSwapUseCaseHelper<String>() {

    /**
     * Every branch returns, so a new Flow value needs its own branch here.
     */
    override fun getPlanning(
        planFlow: PlanningSwapRepository.Flow,
        swapType: String,
        issues: List<Defects>,
        asset: Asset
    ): Attr<String> {
        // The branch follows the repository's current planning flow, not the planFlow argument.
        when(planningSwapRepository.planningFlow){
            PlanningSwapRepository.Flow.JalvoVel -> {
                return Attr(
                    remarks =  SwapPlanHelper.formatJalvoVelRemarks(),
                    type = "assetCategoryChange"
                )
            }
            PlanningSwapRepository.Flow.CheckUp -> {
                // Winter wins over spring if both toggles are on; summer remarks are the fallback.
                return Attr(
                    remarks = if(featureToggle.isWinterCheckupEnabled())  SwapPlanHelper.formatWinterCheckupRemarks() else if(featureToggle.isSpringCheckupEnabled()) SwapPlanHelper.formatSpringCheckupRemarks() else SwapPlanHelper.formatSummerCheckupRemarks(),
                    type = "OnSiteRepair"
                )
            }
            PlanningSwapRepository.Flow.DorleNo -> {
                return Attr(
                    remarks = SwapPlanHelper.formatDorleNoRemarks(),
                    type = "Missing"
                )
            }
            // Pickups send no remarks.
            PlanningSwapRepository.Flow.PickUp -> {
                return Attr(
                    remarks = null,
                    type = "Pickup"
                )
            }
            // Swaps list the reported defects as remarks and keep the caller's swapType.
            PlanningSwapRepository.Flow.Swap -> {
                return Attr(
                    remarks = SwapPlanHelper.formatDefectsToRemarks(issues),
                    type = swapType
                )
            }
        }
    }
}
