package com.norbeto.data.models.subscription

import com.norbeto.data.api.responses.addons.AddonsResponse
import com.google.gson.annotations.SerializedName

/**
 * Every SerializedName key equals its property name exactly, including the ISO casing in currencyISOCode.
 */
data class SubscriptionInfoResponse(
    @SerializedName("subscriptionTypeId")
    val subscriptionTypeId: String,
    @SerializedName("businessUnitId")
    val businessUnitId: String,
    @SerializedName("isFlexible")
    val isFlexible: Boolean,
    @SerializedName("currencySymbol")
    val currencySymbol: String,
    @SerializedName("currencyISOCode")
    val currencyISOCode: String,
    @SerializedName("minimumTypeDuration")
    val minimumTypeDuration: Int,
    @SerializedName("minimumTypePeriod")
    val minimumTypePeriod: Int,
    @SerializedName("addons")
    val addons: List<AddonsResponse>,
)
