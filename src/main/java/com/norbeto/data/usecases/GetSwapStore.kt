/*
 * Fetches swap stores by location ID from the store-location cache repository.
 */
package com.norbeto.data.usecases

import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.repositories.StoreLocationsCacheRepository
import io.reactivex.Observable

class GetSwapStore(
    private val storeLocationsCacheRepository: StoreLocationsCacheRepository
) {

    /**
     * Returns the repository's Observable unchanged; getStoreById calls a different repository
     * lookup.
     */
    fun getById(locationId: String): Observable<Store> {
        return storeLocationsCacheRepository.getLocationById(locationId)
    }

    fun getStoreById(locationId: String) = storeLocationsCacheRepository.getStoreLocationById(locationId)
}
