/*
 * Holds the offer overview state: the offer, its currency symbol, and the loading and error flags.
 */
package com.norbeto.presentation.ui.cancel_subscription.winter_offer.overview

import com.norbeto.data.models.AvailableOffer

data class DorsaNoOverViewUiState(
    val availableOffer: AvailableOffer? = null,
    val currencySymbol: String? = null,
    val loading: Boolean = false,
    val error: Boolean = false,
)
