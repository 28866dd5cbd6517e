/*
 * Models the bike screen as exactly one of three states; the subscription and delivery states each
 * carry a nullable card.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

sealed class BikeScreenState {
    data class NoSubscription(val websiteUrl: Int) : BikeScreenState()

    data class ActiveSubscription(
        val prilaLioCard: PrilaLioCard?
    ) : BikeScreenState()

    data class PendingDelivery(
        val firstDeliveryBikeCard: FirstDeliveryBikeCard?
    ) : BikeScreenState()
}
