package analytics.cancel_subscription

import app.analytics6.AnalyticsInteraction

/** The drop-off time picker's interactions: the discount offer sheet and the two actions. */
interface JalvoVelViewModel : AnalyticsInteraction {
    fun onDiscountOfferScreenV2()
    fun onDiscountOfferGetOffer()
    fun onDiscountOfferNoThankYou()
    fun onDiscountOfferClose()
}
