/*
 * Answers questions about the first asset of the cached selected subscription.
 */
package com.norbeto.data.repositories

import com.norbeto.data.models.AssetCategory
import com.norbeto.data.usecases.GetSelectedSubscription

class BikeSpecsRepository(
    private val getSelectedSubscription: GetSelectedSubscription
) {
    /**
     * Returns Boolean?: null when the subscription, assets, first asset or code is missing,
     * otherwise true for any code containing pwr.
     */
    fun isAssetTypeEbike() = getSelectedSubscription.getSelectedCachedSubscription()?.assets?.firstOrNull()?.assetCategoryCode?.contains("pwr")

    /**
     * The == comparison gives false, not null, when the chain is missing, unless the PWR_PLUS code
     * is itself null.
     */
    fun isAssetTypePowerPlus() = getSelectedSubscription.getSelectedCachedSubscription()?.assets?.firstOrNull()?.assetCategoryCode == AssetCategory.PWR_PLUS.code
}
