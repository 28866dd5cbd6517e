/*
 * Loads store lists from the frontend API and holds a service city and an appointment store chosen
 * by the user in memory. The Flow methods emit Loading and then a single Success or Error on the
 * IO dispatcher, with exceptions logged and converted by NetworkErrorHandler. The Rx methods
 * convert errors through NetworkErrorHandler in the same way. getStoresLocation also refills
 * StoreLocationsCacheRepository, and that cache's by-id lookups return only what the most recent
 * successful call stored.
 */
package com.norbeto.data.repositories

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import app.config.RequestResult
import app.log.Logger
import garvino.AvailableServiceCityUi
import com.norbeto.data.api.FrontendApi
import com.norbeto.data.api.responses.BaseResponse
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.error.NetworkErrorHandler
import com.norbeto.data.usecases.GetSelectedSubscription
import io.reactivex.Single

class StoreRepository(
    private val frontendApi: FrontendApi,
    private val storeLocationsCacheRepository: StoreLocationsCacheRepository,
    private val networkCallExecutor: RequestResult.NetworkCallExecutor,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Both values live only in this instance until they are overwritten; the city has its own
     * clear method, and the store is reset by passing null to addTemporarySelectedStoreToCache.
     */
    private var temporaryAvailableServiceCity: AvailableServiceCityUi? = null
    private var temporaryStoreAppointment: Store? = null

    fun addTemporaryAvailableServiceCity(serviceCity: AvailableServiceCityUi) {
        this.temporaryAvailableServiceCity = serviceCity
    }

    fun addTemporarySelectedStoreToCache(temporaryStoreAppointment: Store?) {
        this.temporaryStoreAppointment = temporaryStoreAppointment
    }

    fun clearTemporaryAvailableServiceCity() {
        temporaryAvailableServiceCity = null
    }

    fun getTemporaryAvailableServiceCity(): AvailableServiceCityUi? {
        return temporaryAvailableServiceCity
    }

    fun getSelectedStoreForAppointment(): Store? {
        return temporaryStoreAppointment
    }

    fun getTemporarySelectedStoreAppointment(): Flow<Store?> {
        // flowOf captures the value at call time, so a later change to the selected store is not
        // emitted to an existing collector.
        return flowOf(temporaryStoreAppointment)
    }

    fun getStoresByBusinessIdWithFlow(businessUnitId: String): Flow<RequestResult<BaseResponse<List<Store>?>?>> =
        flow {
            emit(RequestResult.Loading)
            // This is read when the flow is collected, not when it is created; without a cached
            // subscription, null is passed as the order uuid.
            val selectedOrderUuid = getSelectedSubscription.getSelectedCachedSubscription()?.uuid

            val result: RequestResult<BaseResponse<List<Store>?>?> =
                try {
                    // Success may wrap a null response or a response with a null list, so
                    // collectors must check both.
                    RequestResult.Success(frontendApi.getUserAvailableStores(businessUnitId, selectedOrderUuid))
                } catch (e: Exception) {
                    Logger.logError("execute with Exception : ${e.message}")
                    RequestResult.Error(NetworkErrorHandler.mapError(e))
                }
            emit(result)
        }.flowOn(ioDispatcher)

    fun getStoresLocation(): Flow<RequestResult<List<Store>>> =
        flow {
            emit(RequestResult.Loading)
            val result: RequestResult<List<Store>> =
                try {
                    val response = frontendApi.getStoresLocation().result
                    // The cache is refilled before Success is emitted, so a collector that sees
                    // Success can already look stores up by id. On failure, the cache keeps its
                    // previous contents.
                    storeLocationsCacheRepository.storeLocations(response)
                    RequestResult.Success(response)
                } catch (e: Exception) {
                    Logger.logError("execute with Exception : ${e.message}")
                    RequestResult.Error(NetworkErrorHandler.mapError(e))
                }
            emit(result)
        }.flowOn(ioDispatcher)

    /**
     * The older screens' Rx form of getStoresLocation; GetStores fills the location cache with it.
     */
    fun getStores(): Single<List<Store>> =
        frontendApi.getStores().map { it.result }.onErrorResumeNext { Single.error(NetworkErrorHandler.mapError(it)) }

    /**
     * The older screens' Rx form of getStoresByBusinessIdWithFlow, without a subscription (also for a guest's scanned bike).
     */
    fun getStoresByBusinessId(businessUnitId: String): Single<List<Store>> =
        frontendApi.getStoresByBusinessId(businessUnitId).map { it.result.orEmpty() }
            .onErrorResumeNext { Single.error(NetworkErrorHandler.mapError(it)) }
}
