/*
 * Loads all stores and writes them to the store-locations cache before emitting them once as an
 * Observable.
 */
package com.norbeto.data.usecases

import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.repositories.StoreLocationsCacheRepository
import com.norbeto.data.repositories.StoreRepository
import io.reactivex.Observable
import javax.inject.Inject

class GetStores @Inject constructor(
    private val storeRepository: StoreRepository,
    private val storeLocationsCacheRepository: StoreLocationsCacheRepository
) {
    fun get(): Observable<List<Store>> {
        // doOnSuccess runs only for a successful fetch, so a failed fetch skips the cache write
        // and passes the error downstream.
        return storeRepository.getStores()
            .doOnSuccess { storeLocationsCacheRepository.storeLocations(it) }
            .toObservable()
    }
}
