package renvarel.choose_subscription

import popup.UpgradeOffer

data class ChooseSubscriptionUiData(
    val bikeType: String,
    val currentContractDetails: CurrentContractDetails,
    val subTypes: List<SubType>,
) {
    /**
     * rate and discountRate are already formatted currency text, empty when there is no amount.
     * duration stays numeric because it drives the sort order.
     */
    data class SubType(
        val id: String,
        val isFlexible: Boolean,
        val rate: String,
        val duration: Int,
        val hasDiscount: Boolean,
        val discountRate: String,
        val personalOffer: UpgradeOffer?,
    ) {
        val subscriptionTypeId: String get() = id
    }

    /**
     * Both strings are empty when the contract has no details.
     */
    data class CurrentContractDetails(
        val isFlexible: Boolean,
        val contractEnds: String,
        val contractPeriod: String,
        // Whether the current contract runs at a reduced rate, that rate, and its length in months.
        val hasDiscount: Boolean,
        val discountRate: String,
        val duration: Int,
    )
}
