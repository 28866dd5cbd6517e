/*
 * Models the bike subscription as one of four closed cases, so a when over it can be exhaustive.
 */
package app.prilalio

sealed class BikeSubscriptionState {

    data class Active(val prilaLioCard: PrilaLioCard?) : BikeSubscriptionState() {
        /**
         * Gives false for a null card and for a null or empty swap block list.
         */
        fun hasBikeCards(): Boolean = prilaLioCard != null && !prilaLioCard.bookedSwapBlockList.isNullOrEmpty()
    }

    data class PendingDelivery(val firstDeliveryBikeCard: FirstDeliveryBikeCard?) : BikeSubscriptionState()

    data class NoSubscription(val websiteUrl: Int) : BikeSubscriptionState()

    data class BikeNotLinkedToActiveSubscription(
        val supportPhoneNumber: String?
    ) : BikeSubscriptionState()
}
