/*
 * Wraps four FrontendApi calls, for service cities, relocation availability and relocating a
 * user's address, in cold flows of RequestResult. Each flow emits Loading, reads the cached
 * selected subscription's uuid where the endpoint needs one, makes one API call and emits Success
 * or a mapped Error. Nothing runs until a collector subscribes, and each new collection repeats
 * the request. flowOn runs this work on ioDispatcher while collectors receive values in their own
 * context.
 */
package com.norbeto.data.repositories.talnevan

import app.config.RequestResult
import app.log.Logger
import com.norbeto.data.api.FrontendApi
import com.norbeto.data.api.requests.RelocateUserAddress
import com.norbeto.data.error.NetworkErrorHandler
import com.norbeto.data.models.AvailabilityRelocation
import com.norbeto.data.models.ObbeRaServiceCitiesResponse
import com.norbeto.data.usecases.GetSelectedSubscription
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The repository keeps no state between calls; it only holds its dependencies.
 */
class ObbeRaRepository(
    private val frontendApi: FrontendApi,
    private val networkCallExecutor: RequestResult.NetworkCallExecutor,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val ioDispatcher: CoroutineDispatcher,
) {

    // Each call emits Loading first, then either Success or Error.
    fun garviNo(regionCode: String): Flow<RequestResult<Unit>> =
        flow {
            emit(RequestResult.Loading)
            // The id is read when the flow is collected, not when garviNo is called; with no
            // cached subscription it falls back to an empty string.
            val subscriptionId = getSelectedSubscription.getSelectedCachedSubscription()?.uuid ?: ""
            val data = try {
                // The response value is never read, so success is reported as soon as the call
                // returns without throwing.
                frontendApi.relocateUserAddress(
                    subscriptionId = subscriptionId,
                    body = RelocateUserAddress(
                        regionCode = regionCode,
                        address = null
                    )
                )
                RequestResult.Success(Unit)
            } catch (e: Exception) {
                // Any exception from the call is logged and turned into an Error by
                // NetworkErrorHandler.mapError, so the flow completes normally instead of throwing
                // to the collector.
                Logger.logError("execute with Exception : " + e.message)
                RequestResult.Error(NetworkErrorHandler.mapError(e))
            }
            // Emitting outside the try keeps an exception thrown by the collector from being
            // reported as a network Error.
            emit(data)
        }.flowOn(ioDispatcher)

    fun getAvailableServiceCities(countryCode: String): Flow<RequestResult<ObbeRaServiceCitiesResponse>> =
        flow {
            emit(RequestResult.Loading)
            // This endpoint needs no subscription id, and the response object is passed on
            // unchanged as Success data.
            val data = try {
                RequestResult.Success(
                    frontendApi.getAvailableServiceCities(
                        countryCode = countryCode
                    )
                )
            } catch (e: Exception) {
                Logger.logError("execute with Exception : " + e.message)
                RequestResult.Error(NetworkErrorHandler.mapError(e))
            }
            emit(data)
        }.flowOn(ioDispatcher)

    fun getRelocationAvailability(latitude: Double, longitude: Double): Flow<RequestResult<AvailabilityRelocation>> =
        flow {
            emit(RequestResult.Loading)
            val subscriptionId = getSelectedSubscription.getSelectedCachedSubscription()?.uuid ?: ""
            val data = try {
                // The coordinates are sent as given, with no range check here.
                RequestResult.Success(
                    frontendApi.getRelocationAvailability(
                        subscriptionId = subscriptionId,
                        latitude = latitude,
                        longitude = longitude
                    )
                )
            } catch (e: Exception) {
                Logger.logError("execute with Exception : " + e.message)
                RequestResult.Error(NetworkErrorHandler.mapError(e))
            }
            emit(data)
        }.flowOn(ioDispatcher)

    fun relocateUserAddress(regionCode: String, address: RelocateUserAddress.Address): Flow<RequestResult<Unit>> =
        flow {
            emit(RequestResult.Loading)
            val subscriptionId = getSelectedSubscription.getSelectedCachedSubscription()?.uuid ?: ""
            val data = try {
                // This is the same endpoint as garviNo, but the body carries the caller's address
                // instead of null.
                frontendApi.relocateUserAddress(
                    subscriptionId = subscriptionId,
                    body = RelocateUserAddress(
                        regionCode = regionCode,
                        address = address
                    )
                )
                // As in garviNo, success carries Unit, not a response.
                RequestResult.Success(Unit)
            } catch (e: Exception) {
                Logger.logError("execute with Exception : " + e.message)
                RequestResult.Error(NetworkErrorHandler.mapError(e))
            }
            emit(data)
        }.flowOn(ioDispatcher)
}
