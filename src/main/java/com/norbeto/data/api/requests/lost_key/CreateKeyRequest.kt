/*
 * Gson request body for ordering a replacement key, carrying the subscription, the keys wanted and
 * the delivery address and recipient.
 */
package com.norbeto.data.api.requests.lost_key

import com.google.gson.annotations.SerializedName

data class CreateKeyRequest(
    @SerializedName("subscriptionId")
    val subscriptionId: String,
    @SerializedName("batteryKeyRequested")
    val batterKeyRequested: Boolean? = false,
    @SerializedName("frameKeyRequested")
    val frameKeyRequested: Boolean? = true,
    @SerializedName("city")
    val city: String,
    @SerializedName("street")
    val street: String,
    @SerializedName("houseNumber")
    val houseNumber: String,
    @SerializedName("houseNumberSuffix")
    val addition: String?,
    @SerializedName("postalCode")
    val postalCode: String,
    @SerializedName("recipientName")
    val recipientName: String
)
