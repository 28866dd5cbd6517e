/*
 * Gson maps a payment recipient; customerId is non-null by type, while country code and external
 * reference are nullable.
 */
package com.norbeto.data.api.responses.payments

import com.google.gson.annotations.SerializedName

data class RecipientResponse(
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("countryCode")
    val countryCode: String?,
    @SerializedName("externalReference")
    val externalReference: String?
)
