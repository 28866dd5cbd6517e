package com.norbeto.data.api.responses.payments

import i6.c_2

/**
 * customerId is required; countryCode and externalReference are nullable and may be absent.
 */
data class RecipientResponse(
    @c_2("customerId")
    val customerId: String,
    @c_2("countryCode")
    val countryCode: String?,
    @c_2("externalReference")
    val externalReference: String?
)
