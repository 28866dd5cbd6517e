/*
 * Supports two construction paths. The secondary constructor supplies the store and user
 * repositories that book needs, and the primary one supplies the planning repository and feature
 * toggle that getPlanning needs. Each method throws at once when the object was built through the
 * other path. book fetches the current user and then books the store swap block. getPlanning picks
 * remarks and a type for each planning flow.
 */
package com.norbeto.data.usecases.storeappointment

import com.norbeto.common.feature_toggle.FeatureToggleRepository
import com.norbeto.data.Issue
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.models.defects.Defects
import com.norbeto.data.repositories.StoreAppointmentRepository
import com.norbeto.data.repositories.SwapPlanHelper
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.planning_engine.PlanningSwapUseCaseHelper
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.runBlocking

class BookStoreAppointment(
    private val planningSwapRepository: PlanningSwapRepository?,
    private val featureToggle: FeatureToggleRepository?
) : PlanningSwapUseCaseHelper<String>() {

    /**
     * Set only by the secondary constructor, so after the primary one, book throws from
     * requireNotNull.
     */
    private var storeAppointmentRepository: StoreAppointmentRepository? = null
    private var userRepository: UserRepository? = null

    /**
     * The older screens' form: books a store block for the signed-in customer (book).
     */
    constructor(storeAppointmentRepository: StoreAppointmentRepository, userRepository: UserRepository) : this(null, null) {
        this.storeAppointmentRepository = storeAppointmentRepository
        this.userRepository = userRepository
    }

    /**
     * The user fetch blocks inside fromCallable, so it runs only on subscription, on the
     * subscribing thread. If the fetch fails, the Completable errors before any booking.
     */
    fun book(store: Store, subscription: Subscription, issues: List<Issue>, block: AppointmentBlock): Completable =
        Single.fromCallable { runBlocking { requireNotNull(userRepository).getUserSuspend() } }.flatMapCompletable { user ->
            requireNotNull(storeAppointmentRepository).bookStoreSwapBlock(store, subscription, issues, user, block)
        }

    override fun getPlanning(
        planFlow: PlanningSwapRepository.Flow,
        swapType: String,
        issues: List<Defects>,
        asset: Asset
    ): Attr<String> {
        // These checks smart-cast the nullable properties for the branches below and throw
        // IllegalStateException after the secondary constructor.
        checkNotNull(planningSwapRepository)
        checkNotNull(featureToggle)
        // The branch comes from the repository's planningFlow, not the planFlow argument.
        when(planningSwapRepository.planningFlow){
            PlanningSwapRepository.Flow.JalvoVel -> {
                return Attr(
                    remarks =  SwapPlanHelper.formatJalvoVelRemarks(),
                    type = "assetCategoryChange"
                )
            }
            PlanningSwapRepository.Flow.CheckUp -> {
                // Winter wins when both toggles are on, and summer is the fallback when neither is
                // on.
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
            PlanningSwapRepository.Flow.PickUp -> {
                return Attr(
                    remarks = null,
                    type = "Pickup"
                )
            }
            PlanningSwapRepository.Flow.Swap -> {
                // Only Swap uses the issues and swapType arguments. The other flows return fixed
                // type strings.
                return Attr(
                    remarks = SwapPlanHelper.formatDefectsToRemarks(issues),
                    type = swapType
                )
            }
        }
    }
}
