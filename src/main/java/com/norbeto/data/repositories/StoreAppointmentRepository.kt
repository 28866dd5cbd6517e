/*
 * Wraps the FrontendApi calls for a store's appointment blocks and for booking store appointments.
 * The coroutine variants return a Flow that emits Loading and then one Success or Error. The
 * RxJava variants return a Single or Completable whose errors are first mapped through
 * NetworkErrorHandler. The deprecated blocks fetch keeps one cached result in this singleton,
 * shared by all of its callers. Bookings copy date, start time and key from the chosen block, and
 * SwapPlanHelper derives the type and remarks from the asset and issues.
 */
package com.norbeto.data.repositories

import com.norbeto.data.Issue
import com.norbeto.data.api.FrontendApi
import com.norbeto.data.api.requests.BodyBookStoreAppointment
import com.norbeto.data.api.requests.BodyBookStoreAppointmentForAsset
import com.norbeto.data.api.requests.BodyStoreAppointmentBlocks
import com.norbeto.data.api.responses.appointments.asUiModel
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.error.NetworkErrorHandler
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.models.User
import com.norbeto.data.models.store_appointment.BookedStoreAppointmentResponse
import com.norbeto.utils.NetworkCallExecutor
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StoreAppointmentRepository @Inject constructor(
    private val frontendApi: FrontendApi,
    private val networkCallExecutor: NetworkCallExecutor.Executor,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Holds the closed flag and the block list from the last successful deprecated fetch. Nothing
     * records which locationId or date produced it, so any later call with isNewDaySelected false
     * gets this same pair.
     */
    private var memoryCachedBlocks: Pair<Boolean, List<AppointmentBlock>>? = null

    @Deprecated(message = "Use fetchAvailableStoreAppointmentBlocksWithFlow instead and handle the business logic internally inside ViewModels")
    fun getAvailableStoreAppointmentBlocks(
        isNewDaySelected: Boolean = false,
        locationId: String,
        date: String
    ): Flow<NetworkCallExecutor<Pair<Boolean, List<AppointmentBlock>>>> = flow {

        // Fetch fresh blocks when a new day was picked or nothing is cached yet, otherwise serve the cache
        if (isNewDaySelected || memoryCachedBlocks == null) {
            emit(NetworkCallExecutor.Loading)

            emit(
                try {
                    // A failed call is emitted as Error, and the cache keeps its previous value.
                    val response = frontendApi.getAvailableStoreAppointmentBlocks(
                        BodyStoreAppointmentBlocks(
                            locationId = locationId,
                            date = date
                        )
                    )

                    // The closed flag goes first and the block list second, the same order used by
                    // the Rx variant's map.
                    val blocks = (response.closed to response.result)
                    memoryCachedBlocks = blocks

                    NetworkCallExecutor.Success(blocks)
                } catch (e: Exception) {
                    Timber.e("execute with Exception : ${e.message}")
                    NetworkCallExecutor.Error(NetworkErrorHandler.mapError(e))
                }
            )
            // Ends the flow here, so a network fetch is not followed by a second Success read from
            // the cache.
            return@flow
        }

        emit(
            try {
                // Reached only when the cache was non-null at the check above. It emits the cached
                // pair directly, with no Loading state before it.
                @Suppress("UNCHECKED_CAST")
                NetworkCallExecutor.Success(
                    (memoryCachedBlocks?.first to memoryCachedBlocks?.second) as Pair<Boolean, List<AppointmentBlock>>
                )
            } catch (e: Exception) {
                Timber.e("execute with Exception : ${e.message}")
                NetworkCallExecutor.Error(NetworkErrorHandler.mapError(e))
            }
        )

    }.flowOn(ioDispatcher)

    /**
     * Always calls the network and never reads or writes memoryCachedBlocks. It converts the
     * response with asUiModel instead of building the pair by hand.
     */
    fun fetchAvailableStoreAppointmentBlocksWithFlow(
        date: String,
        locationId: String
    ): Flow<NetworkCallExecutor<Pair<Boolean, List<AppointmentBlock>>>> = flow {
        emit(NetworkCallExecutor.Loading)

        val bodyStoreBlocks = BodyStoreAppointmentBlocks(locationId = locationId, date = date)
        emit(
            try {
                val result = frontendApi.getAvailableStoreAppointmentBlocks(bodyStoreBlocks)
                NetworkCallExecutor.Success(result.asUiModel())
            } catch (e: Exception) {
                Timber.e("execute with Exception : ${e.message}")
                NetworkCallExecutor.Error(NetworkErrorHandler.mapError(e))
            }
        )
    }

    /**
     * The request is not sent until the Single is subscribed. On failure, onErrorResumeNext swaps
     * the raw throwable for the mapped error.
     */
    internal fun fetchAvailableStoreAppointmentBlocks(
        locationId: String,
        date: String
    ): Single<Pair<Boolean, List<AppointmentBlock>>> {
        return frontendApi
            .fetchAvailableStoreAppointmentBlocks(
                BodyStoreAppointmentBlocks(
                    locationId = locationId,
                    date = date
                )
            )
            .map { it.closed to it.result }
            .onErrorResumeNext { Single.error(NetworkErrorHandler.mapError(it)) }
    }

    /**
     * Sends the body as given and wraps the booked response in Success, or the mapped error in
     * Error.
     */
    fun bookStoreAppointmentWithFlow(body: BodyBookStoreAppointment): Flow<NetworkCallExecutor<BookedStoreAppointmentResponse>> = flow {
        emit(NetworkCallExecutor.Loading)
        emit(
            try {
                NetworkCallExecutor.Success(frontendApi.bookAppointmentAtStore(body))
            } catch (e: Exception) {
                Timber.e("execute with Exception : ${e.message}")
                NetworkCallExecutor.Error(NetworkErrorHandler.mapError(e))
            }
        )
    }

    internal fun bookStoreSwapBlock(
        store: Store,
        subscription: Subscription,
        issues: List<Issue>,
        user: User,
        block: AppointmentBlock
    ): Completable {
        // Only the subscription's first asset is used. An empty assets list throws here,
        // synchronously, before any Completable exists, so the caller gets the exception directly
        // rather than through onError.
        val asset = subscription.assets.firstOrNull()
            ?: throw IllegalStateException("You should have a bike")

        // The booking is tied to the customer and subscription. The source is fixed, and date,
        // startTime and key come straight from the chosen block.
        val appointment = BodyBookStoreAppointment(
            customerId = user.customerUserId,
            subscriptionId = subscription.uuid,
            locationId = store.locationId,
            type = SwapPlanHelper.determineSwapType(asset, issues),
            source = "swApp",
            date = block.date,
            startTime = block.startTime,
            remarks = SwapPlanHelper.formatRemarks(issues),
            key = block.key
        )
        return frontendApi
            .bookStoreAppointment(appointment)
            .onErrorResumeNext { Completable.error(NetworkErrorHandler.mapError(it)) }
    }

    /**
     * Books by asset id instead of customer and subscription. It builds the same type, remarks and
     * block fields as bookStoreSwapBlock.
     */
    internal fun bookStoreSwapBlockForAsset(
        asset: Asset,
        store: Store,
        issues: List<Issue>,
        block: AppointmentBlock
    ): Completable {

        val appointment = BodyBookStoreAppointmentForAsset(
            assetId = asset.assetId,
            locationId = store.locationId,
            type = SwapPlanHelper.determineSwapType(asset, issues),
            source = "swApp",
            date = block.date,
            startTime = block.startTime,
            remarks = SwapPlanHelper.formatRemarks(issues),
            key = block.key
        )
        // Passes a different body type than bookStoreSwapBlock but uses the same call name and the
        // same error mapping.
        return frontendApi
            .bookStoreAppointment(appointment)
            .onErrorResumeNext { Completable.error(NetworkErrorHandler.mapError(it)) }
    }
}
