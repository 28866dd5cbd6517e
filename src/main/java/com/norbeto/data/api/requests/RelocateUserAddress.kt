/*
 * Gson request body that moves a user to a region; the region code is required, while the address
 * and each of its parts, coordinates included, may be null.
 */
package com.norbeto.data.api.requests

import com.google.gson.annotations.SerializedName

data class RelocateUserAddress (
    @SerializedName("regionCode")
    val regionCode: String,
    @SerializedName("address")
    val address: Address?
) {

    /**
     * Coordinates are Double, so they are written as JSON numbers while the other parts stay
     * strings.
     */
    data class Address(
        @SerializedName("city")
        val city: String?,
        @SerializedName("postalCode")
        val postalCode: String?,
        @SerializedName("street")
        val street: String?,
        @SerializedName("houseNumber")
        val houseNumber: String?,
        @SerializedName("houseNumberSuffix")
        val houseNumberSuffix: String?,
        @SerializedName("latitude")
        val latitude: Double?,
        @SerializedName("longitude")
        val longitude: Double?,
    )
}
