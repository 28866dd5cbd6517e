package com.norbeto.data.usecases

import io.reactivex.Single
import javax.inject.Inject

class GetSelectedAssetCategoryCode @Inject constructor(
    private val getScannedAsset: GetScannedAsset,
    private val getSelectedSubscription: GetSelectedSubscription
) {
    fun get(): Single<String> {
        // A scanned asset wins; the subscription's first asset is used only when no asset was
        // scanned.
        return getScannedAsset.execute()
            .switchIfEmpty(Single.defer {
                getSelectedSubscription().map { it.assets.firstOrNull() }.toSingle()
            })
            .map { it.assetCategoryCode }
    }

    fun getSelectedSubscriptionRegionId(): String? {
        return getSelectedSubscription.getSelectedCachedSubscription()?.businessUnitId
    }
}
