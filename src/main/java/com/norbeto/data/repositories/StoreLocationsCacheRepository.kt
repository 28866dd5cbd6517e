/*
 * Keeps the latest store list in memory, keyed by location id, and serves single stores by id in
 * two forms: an Rx Observable that emits the store or completes empty on a miss, and a Flow that
 * emits Loading and then one Success or mapped Error. storeLocations replaces the whole map, so
 * lookups only see the most recent list passed in.
 */
package com.norbeto.data.repositories

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.config.RequestResult
import app.log.Logger
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.error.NetworkErrorHandler
import io.reactivex.Observable

class StoreLocationsCacheRepository(
    private val ioDispatcher: CoroutineDispatcher,
    private val networkCallExecutor: RequestResult.NetworkCallExecutor,
) {

    private val locationsMap: HashMap<String, Store> = HashMap()

    fun getLocationById(locationId: String): Observable<Store> {
        // A miss completes without emitting anything rather than signalling an error.
        return if (locationsMap.containsKey(locationId)) {
            Observable.just(locationsMap.getValue(locationId))
        } else {
            Observable.empty()
        }
    }

    fun getStoreLocationById(locationId: String): Flow<RequestResult<Store>> {
        return flow {
            emit(RequestResult.Loading)
            val result: RequestResult<Store> =
                try {
                    // getValue throws NoSuchElementException for an unknown id, and the catch
                    // turns that into an Error result.
                    RequestResult.Success(locationsMap.getValue(locationId))
                } catch (e: Exception) {
                    Logger.logError("execute with Exception : ${e.message}")
                    RequestResult.Error(NetworkErrorHandler.mapError(e))
                }
            emit(result)
        }.flowOn(ioDispatcher)
    }

    fun storeLocations(stores: List<Store>) {
        // Clearing first drops stores that are absent from the new list; if two stores share a
        // locationId, the later one in the list wins.
        locationsMap.clear()
        stores.forEach {
            locationsMap[it.locationId.orEmpty()] = it
        }
    }
}
