package app.prilalio

sealed class BikeState2 {

    data class Active(val prilaLioCard: PrilaLioCard?) : BikeState2() {
        /**
         * True only when a card exists and its booked swap block list is non-null and has at least
         * one entry.
         */
        fun hasBikeCards(): Boolean = prilaLioCard != null && !prilaLioCard.bookedSwapBlockList.isNullOrEmpty()
    }

    data class PendingDelivery(val firstDeliveryBikeCard: FirstDeliveryBikeCard?) : BikeState2()

    data class NoSubscription(val websiteUrl: Int) : BikeState2()

    data class BikeNotLinkedToActiveSubscription(
        val supportPhoneNumber: String?
    ) : BikeState2()
}
