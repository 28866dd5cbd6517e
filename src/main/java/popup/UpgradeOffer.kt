package popup

/**
 * A personal offer to switch bike type: the formatted saving, the last day it is valid, and the
 * number of months the discounted price lasts.
 */
data class UpgradeOffer(
    val offerSavingsValue: String,
    val expirationDate: String? = null,
    val pricingPeriodMonth: Int,
) {
    /** The saving as the upgrade badge shows it. */
    val price: String get() = offerSavingsValue
}
