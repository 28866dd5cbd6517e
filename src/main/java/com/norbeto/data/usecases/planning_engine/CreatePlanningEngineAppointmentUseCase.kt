/*
 * Builds and submits a new planning-engine appointment for the current user, re-running each time
 * the user flow from getUser yields a success. invoke reads the selected issues, swap type, flow
 * flags and cached subscription, rejects missing data with a one-item error flow, then asks
 * getPlanning for the remarks and swap type. The request also carries the region, an optional
 * missing-asset report and optional product-change details. The flow returned by
 * createNewAppointment becomes the result.
 */
package com.norbeto.data.usecases.planning_engine

import kotlinx.coroutines.flow.flowOf
import app.config.RequestResult
import app.config.flatMapLatestResultSuccess
import com.norbeto.common.feature_toggle.FeatureToggleRepository
import com.norbeto.data.api.requests.AssetMissingReport
import com.norbeto.data.api.requests.planning_engine.CreateAppointmentRequestDTO
import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.models.defects.Defects
import com.norbeto.data.repositories.StoreRepository
import com.norbeto.data.repositories.renvarel.JalvoVelRepository
import com.norbeto.data.repositories.missing_bike.DorleNoRepository
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.repositories.planning_engine.formatSeasonalCheckupRemarks
import com.norbeto.data.repositories.planning_engine.toCreateAppointmentRequestMemberDTO
import com.norbeto.data.repositories.planning_engine.toMapDefects
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser

class CreatePlanningEngineAppointmentUseCase(
    private val getSelectedSubscription: GetSelectedSubscription,
    private val planningSwapRepository: PlanningSwapRepository,
    private val planningEngineRepository: PlanningEngineRepository,
    private val getUser: GetUser,
    private val dorleNoRepository: DorleNoRepository,
    private val jalvoVelRepository: JalvoVelRepository,
    private val featureToggle: FeatureToggleRepository,
    private val storeRepository: StoreRepository
) : PlanningSwapUseCaseHelper<Map<String, List<String>>>() {
    /**
     * Picks the remarks and swap type for the current planning flow; the asset parameter is not
     * read here.
     */
    override fun getPlanning(
        planFlow: PlanningSwapRepository.Flow,
        swapType: String,
        issues: List<Defects>,
        asset: Asset
    ): Attr<Map<String, List<String>>> {
        // Only the default branch uses the selected issues and swap type. PickUp, JalvoVel
        // and DorleNo send fixed types with null remarks.
        return when (planFlow) {
            PlanningSwapRepository.Flow.CheckUp -> Attr(
                when {
                    // Winter is checked before spring, so when both toggles are on the remarks say
                    // winter; summer is used only when neither is on.
                    featureToggle.isWinterCheckupEnabled() -> formatSeasonalCheckupRemarks("Winter-Check-up")
                    featureToggle.isSpringCheckupEnabled() -> formatSeasonalCheckupRemarks("Spring-Check-up")
                    else -> formatSeasonalCheckupRemarks("Summer-Check-up")
                },
                "OnSiteRepair"
            )

            PlanningSwapRepository.Flow.PickUp -> Attr(null, "Pickup")
            PlanningSwapRepository.Flow.JalvoVel -> Attr(null, "assetCategoryChange")
            PlanningSwapRepository.Flow.DorleNo -> Attr(null, "Missing")
            else -> Attr(
                issues.toMapDefects(),
                swapType
            )
        }
    }

    /**
     * All repository and subscription state is read inside this lambda, so each new user emission
     * builds its request from the values current at that moment.
     */
    operator fun invoke() = getUser.getUserWithFlow().flatMapLatestResultSuccess { user ->
        val issues: List<Defects> = planningSwapRepository.selectedIssues
        val swapType: String = planningSwapRepository.swapType
        val currentSubscription = getSelectedSubscription.getSelectedCachedSubscription()
        val asset = currentSubscription?.assets?.firstOrNull()
        val isDorleNoFlow = planningSwapRepository.getIsDorleNoFlow()
        val isJalvoVelFlow = planningSwapRepository.getIsJalvoVelFlow()
        val newSubscriptionType = jalvoVelRepository.getSelectedSubTypeRaw()
            ?.sub
            ?.subscriptionTypeId
        val newBikeType = jalvoVelRepository.getSelectedBikeTypeRaw()
            ?.assetCategoryId

        // The JalvoVel check comes first, so a JalvoVel flow missing its new types reports that
        // error even when there is also no subscription or asset.
        when {
            // Guard if the user choose a new bike and tries to create a planning without a new subscription id
            isJalvoVelFlow && (newSubscriptionType == null || newBikeType == null) -> {
                flowOf(RequestResult.Error(Throwable("No new selected subscription id")))
            }

            currentSubscription == null -> flowOf(RequestResult.Error(Throwable("No Selected subscription")))
            asset == null -> flowOf(RequestResult.Error(Throwable("No bike selected")))
            else -> {
                // The non-null assertions below cannot throw, because the first guard already
                // returned an error when either value was null in a JalvoVel flow.
                val b2CDetails = if (isJalvoVelFlow) {
                    CreateAppointmentRequestDTO.ProductTypeChangeDetails(
                        newProductTypeId = newBikeType!!,
                        newSubscriptionTypeId = newSubscriptionType!!,
                    )
                } else {
                    null
                }

                // A temporary service city takes precedence; the subscription's business unit id
                // is used only when that city or its id is null.
                val region = storeRepository.getTemporaryAvailableServiceCity()?.id
                    ?: currentSubscription.businessUnitId

                // The branch here comes from planningFlow, while the missing report and
                // product-change details depend on the separate isDorleNoFlow and isJalvoVelFlow
                // flags.
                val planning = getPlanning(
                    planningSwapRepository.planningFlow,
                    swapType,
                    issues,
                    asset
                )

                val createAppointmentRequestDTO = CreateAppointmentRequestDTO(
                    member = user.toCreateAppointmentRequestMemberDTO(
                        currentSubscription
                    ),
                    productTypeId = asset.assetCategoryId,
                    regionId = region,
                    swapType = planning.type,
                    remarks = planning.remarks,
                    // Generate missing bike report when missing bike flow
                    productMissingReportDetails = if (isDorleNoFlow) {
                        // A missing-asset report is generated only when the DorleNo flag is set;
                        // otherwise the field stays null.
                        dorleNoRepository.generateAssetMissingReport()
                    } else {
                        null
                    },
                    productTypeChangeDetails = b2CDetails
                )

                planningEngineRepository.createNewAppointment(
                    body = createAppointmentRequestDTO
                )
            }
        }
    }
}
