/*
 * Home card for an asset, with a flag for whether a planned swap exists.
 */
package com.norbeto.ui.home.cards

data class AssetCard(
    override val assetCode: String,
    override val assetCategory: String,
    override val assetCategoryCode: String,
    override val imageUrl: String,
    val hasPlannedSwap: Boolean,
) : HomeCard() {

}
