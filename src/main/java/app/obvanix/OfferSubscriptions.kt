package app.obvanix

import com.norbeto.data.models.ObvaNixDto

/**
 * Throws IndexOutOfBoundsException when the offer has no subscriptions.
 */
fun ObvaNixDto.Offer.firstSubscription(): ObvaNixDto.Offer.OfferSubscriptions =
    obvaNixSubscriptions[0]
