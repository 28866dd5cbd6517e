/*
 * Loads the stores of a given business unit straight from the repository, with no caching or
 * filtering.
 */
package com.norbeto.data.usecases

import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.repositories.StoreRepository
import io.reactivex.Single
import javax.inject.Inject

class GetStoresForBusinessUnit @Inject constructor(
    private val storeRepository: StoreRepository
) {
    /**
     * As an operator, this lets callers write useCase[businessUnitId].
     */
    operator fun get(businessUnitId: String): Single<List<Store>> {
        return storeRepository.getStoresByBusinessId(businessUnitId)
    }
}
