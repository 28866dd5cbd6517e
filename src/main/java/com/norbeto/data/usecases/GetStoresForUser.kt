/*
 * Loads the stores that belong to the business unit of the selected subscription.
 */
package com.norbeto.data.usecases

import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.repositories.StoreRepository
import io.reactivex.Single
import javax.inject.Inject

class GetStoresForUser @Inject constructor(
    private val storeRepository: StoreRepository,
    private val getSelectedSubscription: GetSelectedSubscription
) {

    fun get(): Single<List<Store>> {
        // Maybe.flatMapSingle fails with NoSuchElementException when no subscription is selected.
        return getSelectedSubscription()
            .flatMapSingle {
                storeRepository.getStoresByBusinessId(it.businessUnitId)
            }
    }
}
