package com.norbeto.data.api.requests.lost_key

import i6.c_2

/**
 * Leaving both key flags out requests only the frame key; passing null explicitly replaces these
 * defaults.
 */
data class CreateKeyRequest(
    @c_2("subscriptionId")
    val subscriptionId: String,
    @c_2("batteryKeyRequested")
    val batterKeyRequested: Boolean? = false,
    @c_2("frameKeyRequested")
    val frameKeyRequested: Boolean? = true,
    @c_2("city")
    val city: String,
    @c_2("street")
    val street: String,
    @c_2("houseNumber")
    val houseNumber: String,
    @c_2("houseNumberSuffix")
    val addition: String?,
    @c_2("postalCode")
    val postalCode: String,
    @c_2("recipientName")
    val recipientName: String
)
