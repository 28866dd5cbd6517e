/*
 * Books a swap appointment for the current user in two ways: book uses the location, subscription,
 * issues and block the caller passes, while bookWithFlow reads the selected subscription, issues,
 * temporary location and missing-report flag from cached repository state. Both fetch the user
 * first and then hand a request to the appointment repository. bookWithFlow needs all three
 * optional dependencies. It clears the temporary location only after a Success result.
 */
package com.norbeto.data.usecases.appointment

import com.norbeto.data.Issue
import com.norbeto.data.api.requests.BodyBookAppointment
import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.models.Location
import com.norbeto.data.repositories.AppointmentRepository
import com.norbeto.data.repositories.SwapPlanHelper
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.missing_bike.DorleNoRepository
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import app.config.RequestResult as NetworkCallExecutor
import app.config.flatMapLatestResultSuccess
import io.reactivex.Completable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

/**
 * The last three dependencies default to null, so an instance built without them can only use
 * book; bookWithFlow throws IllegalStateException from its null checks.
 */
class BookAppointment @Inject constructor(
    private val appointmentRepository: AppointmentRepository,
    private val userRepository: UserRepository,
    private val getSelectedSubscription: GetSelectedSubscription? = null,
    val planningSwapRepository: PlanningSwapRepository? = null,
    private val dorleNoRepository: DorleNoRepository? = null
) {
    fun book(
        location: Location,
        subscription: Subscription,
        issues: List<Issue>,
        selectedBlock: AppointmentBlock
    ): Completable {
        // The booked-block cache is cleared inside the user callback, so it is cleared only once a
        // user arrives, just before bookSwapBlock; if getUser fails, the cache is left as it was.
        return userRepository.getUser().flatMapCompletable { user ->
            appointmentRepository.clearCachedBookedSwapBlocks()
            appointmentRepository.bookSwapBlock(
                location,
                subscription,
                issues,
                user,
                selectedBlock
            )
        }
    }

    /**
     * Data problems come back as a one-item Error flow rather than an exception, so collectors
     * handle them like any other result; only missing dependencies throw.
     */
    fun bookWithFlow(block: AppointmentBlock): Flow<NetworkCallExecutor<Unit>> =
        userRepository.getUserWithFlow().flatMapLatestResultSuccess { user ->
            // The older screens' form (appointment and user repositories only) books through book alone.
            checkNotNull(getSelectedSubscription)
            checkNotNull(planningSwapRepository)
            checkNotNull(dorleNoRepository)
            val selectedSubscription = getSelectedSubscription.getSelectedCachedSubscription()
            // Only the first asset of the selected subscription is used; a null subscription or an
            // empty asset list gives a null asset and the "No asset selected" error.
            val asset = selectedSubscription?.assets?.firstOrNull()
            val selectedIssues = planningSwapRepository.selectedIssues
            val selectedLocation = planningSwapRepository.tempLocation
            val vehicleId = block.vehicleId
            val isDorleNo = planningSwapRepository.getIsDorleNoFlow()
            // The checks run in order, so if both location and asset are missing, only "No
            // selected Location" is reported.
            when {
                selectedLocation == null -> flowOf(NetworkCallExecutor.Error(Throwable("No selected Location")))
                asset == null -> flowOf(NetworkCallExecutor.Error(Throwable("No asset selected")))
                vehicleId == null -> flowOf(NetworkCallExecutor.Error(Throwable("Vehicle Id should not be null")))
                else -> {
                    // The missing-report flag switches three things together: the type becomes
                    // "Missing", the remarks come from the missing-report formatter, and the body
                    // gets an asset missing report.
                    val type = if (isDorleNo) "Missing"
                    else SwapPlanHelper.getSelectedDefectsSwapType(asset, selectedIssues)
                    val remarks = if (isDorleNo) SwapPlanHelper.formatDorleNoRemarks()
                    else SwapPlanHelper.formatDefectsToRemarks(selectedIssues)
                    // A non-null asset implies a non-null subscription here, so orEmpty on
                    // subscriptionId only matters when uuid itself is null.
                    BodyBookAppointment.Builder()
                        .customerUserId(user.customerUserId)
                        .vehicleId(vehicleId)
                        .type(type)
                        .source("swApp")
                        .date(block.date)
                        .time(block.startTime)
                        .street(selectedLocation.street)
                        .houseNumber(selectedLocation.houseNumber)
                        .housenumberSuffix(selectedLocation.houseNumberSuffix.orEmpty())
                        .zipCode(selectedLocation.zipCode)
                        .city(selectedLocation.city)
                        .country(selectedLocation.country)
                        .assetCode(asset.assetId)
                        .remarks(remarks)
                        .latitude(selectedLocation.latLng.latitude)
                        .longitude(selectedLocation.latLng.longitude)
                        .key(block.key)
                        .subscriptionId(selectedSubscription?.uuid.orEmpty())
                        .apply { if (isDorleNo) assetMissingReport(dorleNoRepository.generateAssetMissingReport()) }
                        .build()
                        .let { appointmentRepository.bookFieldAppointment(it) }
                        // A successful booking consumes the temporarily chosen location
                        .onEach { if (it is NetworkCallExecutor.Success) planningSwapRepository.clearTempLocation() }
                }
            }
        }
}
