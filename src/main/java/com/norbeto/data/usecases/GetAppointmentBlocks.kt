/*
 * Requests available appointment blocks through three entry points, which differ in how they find
 * the asset and in what they return. get returns an Rx Single and uses the given bike or the
 * selected subscription's assets. fetch returns a Flow, or null when there are no assets.
 * getWithFlow builds its request from the cached subscription and from the location, issues and
 * flag held in planningSwapRepository. When one of those inputs is missing, it returns an Error
 * flow instead of making a request. Each entry point formats the Date twice: as yyyy-MM-dd for the
 * date and as HH:mm for timeZone.
 */
package com.norbeto.data.usecases

import com.norbeto.data.Issue
import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.api.requests.BodySwapBlocks
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.models.Remark
import com.norbeto.data.models.defects.Defects
import com.norbeto.data.repositories.AppointmentRepository
import com.norbeto.data.repositories.SwapPlanHelper
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.utils.NetworkCallExecutor
import com.norbeto.utils.parse
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import java.util.Date
import javax.inject.Inject

class GetAppointmentBlocks @Inject constructor(
    private val appointmentRepository: AppointmentRepository,
    private val getSelectedSubscription: GetSelectedSubscription? = null,
    private val planningSwapRepository: PlanningSwapRepository? = null,
    ) {
    /**
     * When bike is null, getAssets runs lazily inside fromCallable once the Single is subscribed.
     * A null result completes the Maybe empty, so toSingle fails with NoSuchElementException and
     * no request is made.
     */
    fun get(
        businessUnitId: String,
        assetId: String,
        date: Date,
        latitude: Double,
        longitude: Double,
        issues: List<Issue>,
        // The bike the blocks are for: a guest's scanned bike, else the selected subscription's first.
        bike: Asset? = null,
    ): Single<List<AppointmentBlock>> = (bike?.let { Maybe.just(it) } ?: Maybe.fromCallable { requireNotNull(getSelectedSubscription).getAssets() }).toSingle().flatMap { asset ->
        appointmentRepository.getAvailableAppointmentBlocksWithSingle(
            businessUnitId = businessUnitId,
            assetId = assetId,
            date = date.parse("yyyy-MM-dd"),
            timeZone = date.parse("HH:mm"),
            latitude = latitude,
            longitude = longitude,
            asset = asset,
            issues = issues
        )
    }
    fun fetch(
        newDaySelected: Boolean = false,
        businessUnitId: String,
        assetId: String,
        date: Date,
        latitude: Double,
        longitude: Double,
        remarks: List<Remark> = listOf(),
    ): Flow<NetworkCallExecutor<List<AppointmentBlock>>>? {
        // This runs eagerly at call time, so a missing getSelectedSubscription throws here rather
        // than inside a flow. A null asset list makes fetch return null instead of a flow.
        val assets = requireNotNull(getSelectedSubscription).getAssets()
        return assets?.let {
            appointmentRepository.getAvailableAppointmentBlocksWithFlow(
                businessUnitId = businessUnitId,
                assetId = assetId,
                date = date.parse("yyyy-MM-dd"),
                timeZone = date.parse("HH:mm"),
                latitude = latitude,
                longitude = longitude,
                assets = assets,
                remarks = remarks,
                newDaySelected
            )
        }
    }

    fun getWithFlow(selectedDate: Date) : Flow<NetworkCallExecutor<List<AppointmentBlock>>> {
        // A missing dependency throws IllegalStateException here. After this check the property
        // smart-casts to non-null for the rest of the method.
        checkNotNull(getSelectedSubscription)
        val selectedIssues = requireNotNull(planningSwapRepository).selectedIssues
        val cachedSelectedSubscription = getSelectedSubscription.getSelectedCachedSubscription()
        // An empty or null asset list, or a null subscription, gives
        // null here.
        val selectedAsset = cachedSelectedSubscription?.assets?.firstOrNull()
        // The location and the flag are both read once, at call time. Later changes in
        // planningSwapRepository do not affect the request built below.
        val location = planningSwapRepository.tempLocation
        val dorleNoSwapType = planningSwapRepository.getIsDorleNoFlow()
        // Checks run in this order, and the first missing input decides the error. For example, if
        // both the subscription and the location are null, the result is the subscription error.
        // Each error flow emits a single Error and completes without calling the network.
        return when {
            cachedSelectedSubscription == null -> flowOf(NetworkCallExecutor.Error(
                Throwable(
                    "No Selected subscription"
                )
            ))
            location == null -> flowOf(
                NetworkCallExecutor.Error(
                    Throwable(
                        "No selected Location"
                    )
                )
            )
            // If the flag is true, the request's appointmentType is Missing. Otherwise
            // SwapPlanHelper derives the type from the first asset and the selected issues.
            selectedAsset == null -> flowOf(
                NetworkCallExecutor.Error(
                    Throwable(
                        "No asset selected"
                    )
                )
            )
            else ->
                appointmentRepository.getAvailableAppointmentBlocks(
                    BodySwapBlocks(
                        businessUnitId = cachedSelectedSubscription.businessUnitId,
                        assetId = selectedAsset.assetId,
                        date = selectedDate.parse("yyyy-MM-dd"),
                        timeZone =selectedDate.parse("HH:mm"),
                        latitude = location.latLng.latitude,
                        longitude = location.latLng.longitude,
                        appointmentType = if (dorleNoSwapType)
                            "Missing"
                        else
                            SwapPlanHelper.getSelectedDefectsSwapType(selectedAsset, selectedIssues)
                    )
                )
        }
    }

}
