/*
 * Fetches and books home-visit appointment data through the frontend API in two styles: RxJava
 * Single and Completable calls for older screens, and cold Flows for newer ones. Each Flow emits
 * Loading, then one Success or Error, runs its body on the injected IO dispatcher, and turns any
 * Exception into a logged, mapped Error. The Rx calls map failures through NetworkErrorHandler
 * too, via onErrorResumeNext. Swap types sent with block queries and bookings come from
 * SwapPlanHelper: from the asset plus issues for the Rx calls, or plus remarks for the Flow block
 * query.
 */
package com.norbeto.data.repositories

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.norbeto.data.Issue
import com.norbeto.data.api.FrontendApi
import com.norbeto.data.api.requests.BodyBookAppointment
import com.norbeto.data.api.requests.BodySwapBlocks
import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.models.Location
import com.norbeto.data.models.Remark
import com.norbeto.data.models.User
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import com.norbeto.data.error.NetworkErrorHandler
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.models.GeofenceAreas
import com.norbeto.utils.NetworkCallExecutor
import com.norbeto.data.usecases.GetSelectedSubscription
import app.log.Logger
import app.config.RequestResult

/**
 * The selected-subscription use case only supplies the uuid for swap-type queries; ioDispatcher
 * runs every Flow body and the blocking cancel call.
 */
class AppointmentRepository(
    private val frontendApi: FrontendApi,
    private val networkCallExecutor: RequestResult.NetworkCallExecutor,
    private val subscription: GetSelectedSubscription,
    private val ioDispatcher: CoroutineDispatcher
) {

    // Emits Loading, then either Success or a mapped Error
    fun getBookedSwapBlocksWithFlow(): Flow<RequestResult<List<BookedSwapBlock>>> = flow {
        // Loading goes out before the request, so a collector sees it even when the call fails at
        // once.
        emit(RequestResult.Loading)
        val result = try {
            val response = frontendApi.getAllAppointments()
            RequestResult.Success(response.result)
        } catch (e: Exception) {
            // Any Exception from the call is logged and emitted as an Error value, so the Flow
            // completes normally instead of failing the collector.
            Logger.logError("execute with Exception : " + e.message)
            RequestResult.Error(NetworkErrorHandler.mapError(e))
        }
        emit(result)
    }.flowOn(ioDispatcher)

    /**
     * For the booking and cancelling use cases: the booked blocks are not kept here (every
     * getBookedSwapBlocksWithFlow asks the backend), so there is nothing to clear.
     */
    fun clearCachedBookedSwapBlocks() = Unit

    /**
     * Asks which swap type applies to the selected subscription under the given query options.
     */
    fun getSwapTypeForAppointment(queryOptions: Map<String, String>): Flow<RequestResult<String>> = flow {
        emit(RequestResult.Loading)
        val result = try {
            // Uses the cached selection; with none selected the id is null and is still sent to
            // the API.
            val subscriptionId = subscription.getSelectedCachedSubscription()?.uuid
            val response = frontendApi.getSwapTypeForAppointment(
                subscriptionId,
                queryOptions
            )
            // Only the response's swapType string is passed on.
            RequestResult.Success(response.swapType)
        } catch (e: Exception) {
            Logger.logError("execute with Exception : " + e.message)
            RequestResult.Error(NetworkErrorHandler.mapError(e))
        }
        emit(result)
    }.flowOn(ioDispatcher)

    /**
     * The older screens' home-visit blocks on one day at a place, for the bike and its issues.
     */
    fun getAvailableAppointmentBlocksWithSingle(
        businessUnitId: String,
        assetId: String,
        date: String,
        timeZone: String,
        latitude: Double,
        longitude: Double,
        asset: Asset,
        issues: List<Issue>
    ): Single<List<AppointmentBlock>> = frontendApi.fetchAvailableAppointmentBlocks(
        BodySwapBlocks(businessUnitId, assetId, date, timeZone, latitude, longitude, SwapPlanHelper.determineSwapType(asset, issues))
    ).map { it.result }.onErrorResumeNext { Single.error(NetworkErrorHandler.mapError(it)) }

    /**
     * The older screens' home-visit booking of the customer's subscription (its first bike).
     */
    fun bookSwapBlock(location: Location, subscription: Subscription, issues: List<Issue>, user: User, block: AppointmentBlock): Completable =
        frontendApi.bookAppointment(
            fieldBooking(location, subscription.assets.first(), issues, block).customerUserId(user.customerUserId).subscriptionId(subscription.uuid).build()
        ).onErrorResumeNext { Completable.error(NetworkErrorHandler.mapError(it)) }

    /**
     * The same home-visit booking for a scanned bike (a guest).
     */
    fun bookSwapBlock(asset: Asset, location: Location, issues: List<Issue>, block: AppointmentBlock): Completable =
        frontendApi.bookAppointmentForAsset(fieldBooking(location, asset, issues, block).build())
            .onErrorResumeNext { Completable.error(NetworkErrorHandler.mapError(it)) }

    /**
     * Builder holding the fields both bookSwapBlock overloads share; callers add any customer and
     * subscription ids and call build(). A missing vehicleId or house number suffix becomes an
     * empty string, the source is always swApp, and the swap type is derived from asset and issues
     * as for the Single block query.
     */
    private fun fieldBooking(location: Location, asset: Asset, issues: List<Issue>, block: AppointmentBlock) =
        BodyBookAppointment.Builder()
            .vehicleId(block.vehicleId.orEmpty())
            .type(SwapPlanHelper.determineSwapType(asset, issues))
            .source("swApp")
            .date(block.date)
            .time(block.startTime)
            .street(location.street)
            .houseNumber(location.houseNumber)
            .housenumberSuffix(location.houseNumberSuffix.orEmpty())
            .zipCode(location.zipCode)
            .city(location.city)
            .country(location.country)
            .assetCode(asset.assetId)
            .remarks(SwapPlanHelper.formatRemarks(issues))
            .latitude(location.latLng.latitude)
            .longitude(location.latLng.longitude)
            .key(block.key)

    /**
     * The older screens' cancel of a booked appointment, with the reason the planning engine's cancel gives.
     */
    fun cancelAppointment(swapBlock: BookedSwapBlock): Completable = Completable.fromAction {
        // runBlocking turns the suspending cancel into the Rx action, holding the subscribing
        // thread until the call on ioDispatcher returns. A block without appointmentId makes
        // requireNotNull throw IllegalArgumentException, which then goes through mapError like a
        // network failure.
        runBlocking(ioDispatcher) { frontendApi.cancelAppointment(requireNotNull(swapBlock.appointmentId), "Member doesn't want service") }
    }.onErrorResumeNext { Completable.error(NetworkErrorHandler.mapError(it)) }

    /**
     * The older screens' service-area check: the business unit's polygons for the bike.
     */
    fun getGeofencePolygons(businessUnitId: String, assetId: String): Single<GeofenceAreas> =
        frontendApi.fetchGeofencePolygons(businessUnitId, assetId).onErrorResumeNext { Single.error(NetworkErrorHandler.mapError(it)) }

    /**
     * Flow form of getGeofencePolygons, calling the API's suspending variant and wrapping results
     * in NetworkCallExecutor instead of RequestResult.
     */
    fun getGeofencePolygonsWithFlow(businessUnitId: String, assetId: String): Flow<NetworkCallExecutor<GeofenceAreas>> = flow {
        emit(NetworkCallExecutor.Loading)
        val result = try {
            NetworkCallExecutor.Success(frontendApi.getGeofencePolygons(businessUnitId, assetId))
        } catch (e: Exception) {
            Logger.logError("execute with Exception : " + e.message)
            NetworkCallExecutor.Error(NetworkErrorHandler.mapError(e))
        }
        emit(result)
    }.flowOn(ioDispatcher)

    /**
     * The home-visit booking of a built body (BookAppointment.bookWithFlow); Loading, then Success or a mapped Error.
     */
    fun bookFieldAppointment(body: BodyBookAppointment): Flow<RequestResult<Unit>> = flow {
        emit(RequestResult.Loading)
        val result = try {
            // The API call's result is wrapped as is, so Success only tells the collector the
            // booking request returned without an exception.
            RequestResult.Success(frontendApi.bookFieldAppointment(body))
        } catch (e: Exception) {
            Logger.logError("execute with Exception : " + e.message)
            RequestResult.Error(NetworkErrorHandler.mapError(e))
        }
        emit(result)
    }.flowOn(ioDispatcher)

    /**
     * The same home-visit blocks for the issue screens' remarks; asked anew on every call, the
     * newDaySelected flag changes nothing here.
     */
    fun getAvailableAppointmentBlocksWithFlow(
        businessUnitId: String,
        assetId: String,
        date: String,
        timeZone: String,
        latitude: Double,
        longitude: Double,
        assets: Asset,
        remarks: List<Remark>,
        @Suppress("UNUSED_PARAMETER") newDaySelected: Boolean
    ): Flow<NetworkCallExecutor<List<AppointmentBlock>>> = getAvailableAppointmentBlocks(
        BodySwapBlocks(businessUnitId, assetId, date, timeZone, latitude, longitude, SwapPlanHelper.getSwapType(assets, remarks))
    )

    /**
     * Runs the block query for an already built body; emits Loading, then the response's result
     * list or a mapped Error, all on ioDispatcher.
     */
    fun getAvailableAppointmentBlocks(body: BodySwapBlocks): Flow<NetworkCallExecutor<List<AppointmentBlock>>> = flow {
        emit(NetworkCallExecutor.Loading)
        val result = try {
            NetworkCallExecutor.Success(frontendApi.getAvailableAppointmentBlocks(body).result)
        } catch (e: Exception) {
            Logger.logError("execute with Exception : " + e.message)
            NetworkCallExecutor.Error(NetworkErrorHandler.mapError(e))
        }
        emit(result)
    }.flowOn(ioDispatcher)
}
