/*
 * Holds a voucher redemption result; currency is nullable, so the response may omit it.
 */
package com.norbeto.data.api.responses.voucher

import com.google.gson.annotations.SerializedName

data class RedeemVoucherResponse(
    @SerializedName("code")
    val code: String,
    @SerializedName("credit")
    val credit: Double,
    @SerializedName("currency")
    val currency: String?,
)
