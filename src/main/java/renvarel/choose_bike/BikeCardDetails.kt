/*
 * Display data for one bike card; descriptionResId and personalOffer are null when not applicable.
 */
package renvarel.choose_bike

import androidx.annotation.StringRes
import popup.UpgradeOffer

data class BikeCardDetails(
    val id: String,
    val isEbike: Boolean,
    val imageUrl: String,
    val personalOffer: UpgradeOffer?,
    val title: String,
    @StringRes val descriptionResId: Int?,
    val price: String,
)
