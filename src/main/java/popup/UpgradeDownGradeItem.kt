/*
 * Models the bike-change options as a sealed hierarchy. Each subclass fixes its title, subtitle
 * and button string resources and optional image through the superclass constructor, and carries
 * an optional UpgradeOffer.
 */
package popup

import androidx.annotation.StringRes
import com.norbeto.R

sealed class UpgradeDownGradeItem(
    @param:StringRes val titleRes: Int,
    @param:StringRes val subtitleRes: Int,
    @param:StringRes val buttonRes: Int,
    val imageUrl: String? = null,
) {
    /**
     * Data-class equality and hashing compare only upgradeOfferDetails. The resource ids and image
     * are superclass properties, identical for every instance.
     */
    data class UpgradeDownGradeFromEbike(
        val upgradeOfferDetails: UpgradeOffer?,
    ) :
        UpgradeDownGradeItem(
            titleRes = R.string.dashboard_change_bike_upgrade_ebike_option_name,
            subtitleRes = R.string.dashboard_change_bike_upgrade_ebike_option_content,
            buttonRes = R.string.dashboard_change_bike_upgrade_ebike_option_button,
            imageUrl = "https://media.example/image/upload/app/account/pwr-seven-blue.png",
        )

    /**
     * No imageUrl is passed, so this option's imageUrl is null. Its offer also defaults to null.
     */
    data class UpgradeDownGradeFromPedal(
        val upgradeOfferDetails: UpgradeOffer? = null,
    ) :
        UpgradeDownGradeItem(
            titleRes = R.string.dashboard_change_bike_upgrade_pedaler_option_name,
            subtitleRes = R.string.dashboard_change_bike_upgrade_pedaler_option_content,
            buttonRes = R.string.dashboard_change_bike_upgrade_pedaler_option_button,
        )

}
