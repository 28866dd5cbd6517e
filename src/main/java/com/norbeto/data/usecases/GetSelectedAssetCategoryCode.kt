/*
 * Finds the category code of the current asset. It uses the scanned asset first and falls back to
 * the first asset of the selected subscription. It also exposes the business unit id of the cached
 * subscription.
 */
package com.norbeto.data.usecases

import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

class GetSelectedAssetCategoryCode @Inject constructor(
    private val getScannedAsset: GetScannedAsset,
    private val getSelectedSubscription: GetSelectedSubscription
) {
    fun get(): Single<String> {
        return getScannedAsset.execute()
            .switchIfEmpty(Single.defer {
                getSelectedSubscription().flatMap { subscription ->
                    subscription.assets.firstOrNull()?.let { asset -> Maybe.just(asset) } ?: Maybe.empty()
                }.toSingle()
            })
            .map { it.assetCategoryCode }
    }

    fun getSelectedSubscriptionRegionId(): String? {
        return getSelectedSubscription.getSelectedCachedSubscription()?.businessUnitId
    }
}
