package com.norbeto.data.api.requests

import i6.c_2

/**
 * regionCode is mandatory, while address may be null.
 */
data class RelocateUserAddress (
    @c_2("regionCode")
    val regionCode: String,
    @c_2("address")
    val address: Address?
) {

    /**
     * Every field is nullable, so partial addresses are representable.
     */
    data class Address(
        @c_2("city")
        val city: String?,
        @c_2("postalCode")
        val postalCode: String?,
        @c_2("street")
        val street: String?,
        @c_2("houseNumber")
        val houseNumber: String?,
        @c_2("houseNumberSuffix")
        val houseNumberSuffix: String?,
        @c_2("latitude")
        val latitude: Double?,
        @c_2("longitude")
        val longitude: Double?,
    )
}
