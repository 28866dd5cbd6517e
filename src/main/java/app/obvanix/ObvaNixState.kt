/*
 * Models the offer screen as loading, an available offer or nothing, and derives an available
 * offer's display values: total price, add-on UI list and reformatted expiry date.
 */
package app.obvanix

import app.config.reformatDate
import com.norbeto.data.models.AddonEnum
import com.norbeto.data.models.ObvaNixDto

sealed interface ObvaNixState {
    object Loading : ObvaNixState

    @Suppress("MemberVisibilityCanBePrivate")
    data class Success(
        val offer: ObvaNixDto.Offer,
        val subRate: String?
    ) : ObvaNixState {
        val formattedTotalPrice: String
            get() {
                // Sums the add-on prices, counting a null price as 0.0, adds the first
                // subscription's price and formats to two decimals: 9.99 with add-ons 2.5 and null
                // gives "12.49".
                val addonTotalPrice =
                    offer.obvaNixAddons.sumOf { it.price ?: 0.0 }
                val subscriptionRate = offer.firstSubscription().price.toDouble()

                return "%.2f".format(subscriptionRate + addonTotalPrice)
            }

        val addonUiList
            get() = AddonEnum.toUiList(
                offer.obvaNixAddons.map { it.name },
            )

        // The names the screen reads these by.
        val addonsList get() = addonUiList

        val totalPrice: String get() = formattedTotalPrice

        /**
         * Returns a copy whose expiresAt is reformatted from the yyyy-MM-dd'T'HH:mm:ss pattern;
         * the receiver itself stays as it was.
         */
        fun withFormattedExpiresAt(): Success =
            copy(
                offer = offer.copy(
                    expiresAt = reformatDate(
                        expectedFormat = "yyyy-MM-dd'T'HH:mm:ss",
                        date = offer.expiresAt
                    )
                )
            )
    }

    object NotAvailable : ObvaNixState
}
