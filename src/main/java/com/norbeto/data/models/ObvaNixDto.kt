/*
 * Gson-mapped response pairing an offers status with an optional offer that carries its rollover
 * rate, expiry, subscription options and addons.
 */
package com.norbeto.data.models

import com.google.gson.annotations.SerializedName
import com.norbeto.data.api.responses.addons.AddonsResponse

data class ObvaNixDto(
    @SerializedName("status")
    val status: AvailableOffersStatusEnum,

    @SerializedName("offer")
    val offer: Offer?
) {
    data class Offer(
        @SerializedName("rateAfterRollover")
        val rateAfterRollover: String,

        @SerializedName("expiresAt")
        val expiresAt: String,

        @SerializedName("obvaNixSubscriptions")
        val obvaNixSubscriptions: List<OfferSubscriptions>,

        @SerializedName("obvaNixAddons")
        val obvaNixAddons: List<AddonsResponse>
    ) {
        /**
         * One subscription choice in the offer, with the price kept as a string and the duration
         * as whole months.
         */
        data class OfferSubscriptions(
            @SerializedName("subscriptionTypeId")
            val subscriptionTypeId: String,

            @SerializedName("price")
            val price: String,

            @SerializedName("durationInMonths")
            val durationInMonths: Int
        )
    }
}
