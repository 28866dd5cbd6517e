/*
 * Request body pairing a subscription id with a voucher code sent under the key giftCardCode.
 */
package com.norbeto.data.api.requests

import com.google.gson.annotations.SerializedName

data class BodyRedeemVoucher(
        @SerializedName("subscriptionId") val subscriptionId: String,
        @SerializedName("giftCardCode") val voucher: String,
)
