package com.norbeto.data.models.subscription

import com.norbeto.data.api.responses.addons.AddonsResponse
import i6.c_2

/**
 * Every c_2 key equals its property name exactly, including the ISO casing in currencyISOCode.
 */
data class SubscriptionInfoResponse(
    @c_2("subscriptionTypeId")
    val subscriptionTypeId: String,
    @c_2("businessUnitId")
    val businessUnitId: String,
    @c_2("isFlexible")
    val isFlexible: Boolean,
    @c_2("currencySymbol")
    val currencySymbol: String,
    @c_2("currencyISOCode")
    val currencyISOCode: String,
    @c_2("minimumTypeDuration")
    val minimumTypeDuration: Int,
    @c_2("minimumTypePeriod")
    val minimumTypePeriod: Int,
    @c_2("addons")
    val addons: List<AddonsResponse>,
)
