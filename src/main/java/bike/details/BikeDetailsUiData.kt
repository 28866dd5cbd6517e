/*
 * Immutable bike details for display, holding a list of image URLs, spec labels, a preformatted
 * price string and an optional upgrade offer.
 */
package bike.details

import popup.UpgradeOffer

data class BikeDetailsUiData (
    val assetCategoryCode: String,
    val assetCategoryName: String,
    val isEbike: Boolean,
    val imageUrl: List<String>,
    val price: String,
    val specsItemList: List<LabelResource>,
    val personalOffer: UpgradeOffer?
)
