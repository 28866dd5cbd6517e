package app.jalvovel

import popup.UpgradeOffer

/**
 * The UI model for the contract of the subscription or the bike type change.
 *
 * @property assetCategoryName name of asset category (bike type, bike name)
 * @property rate the base rate of the new contract per month without discount and extras (addons)
 * @property hasDiscount whether the new contract has discount or not
 * @property discountRate the discounted rate of the new contract per month without extras (addons)
 * @property totalAmount the total amount of the new contract per month including discount and extras (addons)
 * @property duration the duration of the new contract
 * @property personalOffer the personal upgrade offer if any are available
 * @property personalOfferRolloverTotalAmount the total amount of the new contract per month including extras (addons),
 *           after the personal upgrade offer has expired
 * @property currency the ISO code of the currency the contract is paid in
 */
data class ContractUiModel(
    val assetCategoryName: String,
    val rate: String,
    val hasDiscount: Boolean,
    val isFlexible: Boolean,
    val discountRate: String,
    val totalAmount: String,
    val duration: String,
    val personalOffer: UpgradeOffer? = null,
    val personalOfferRolloverTotalAmount: String = "",
    val currency: String,
)
