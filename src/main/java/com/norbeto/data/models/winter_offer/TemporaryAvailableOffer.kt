/*
 * Holds an available offer with its status; both are optional and default to null.
 */
package com.norbeto.data.models.winter_offer

import com.norbeto.data.models.AvailableOffer
import com.norbeto.data.models.AvailableOffersStatusEnum

data class TemporaryAvailableOffer(
    val availableOffer: AvailableOffer? = null,
    val offerStatus: AvailableOffersStatusEnum? = null
)
