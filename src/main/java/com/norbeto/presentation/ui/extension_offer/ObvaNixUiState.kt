/*
 * Holds the three states of the extension offer screen: loading, error, and a loaded offer with
 * the current subscription rate. Success also totals the price and turns add-on names into UI
 * items.
 */
package com.norbeto.presentation.ui.extension_offer

import com.norbeto.data.models.AddonEnum
import com.norbeto.data.models.ObvaNixDto
import com.norbeto.utils.parseDate

sealed interface ObvaNixUiState {

    object Loading : ObvaNixUiState

    object Error : ObvaNixUiState

    data class Success(val offer: ObvaNixDto.Offer, val subRate: String?) : ObvaNixUiState {

        /**
         * Adds the first subscription's price to every add-on price and formats to two decimals in
         * the default locale. For example, 9.5 plus 1.25 and 2 gives "12.75".
         */
        fun calculateSun(): String {
            var sum = 0.0
            offer.obvaNixSubscriptions[0].price.run {
                sum += toDouble()
            }
            offer.obvaNixAddons.forEach {
                it.price.run {
                    sum += toDouble()
                }
            }
            return String.format("%.2f", sum)
        }

        fun getAddOnList(): MutableList<AddonEnum> = AddonEnum.toUiList(offer.obvaNixAddons.map { it.name })

        fun toUiData(): Success =
            copy(offer = offer.copy(expiresAt = parseDate("yyyy-MM-dd'T'HH:mm:ss", date = offer.expiresAt)))
    }
}
