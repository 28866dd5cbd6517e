package app.obvanix

import com.norbeto.data.models.ObvaNixDto

/**
 * Throws IndexOutOfBoundsException when the offer has no subscriptions.
 */
fun ObvaNixDto.Offer.firstSubscription(): ObvaNixDto.Offer.OfferSubscriptions =
    obvaNixSubscriptions[0]

/** The extension the offer proposes: its first subscription (price and months). */
fun ObvaNixDto.Offer.extensionSubscription(): ObvaNixDto.Offer.OfferSubscriptions = firstSubscription()
