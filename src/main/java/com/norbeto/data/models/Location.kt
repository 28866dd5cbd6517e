/*
 * Parcelable place record with street-address parts that renders itself as a three-line address
 * (name, street line, zip and city) or as a one-line street-and-city string.
 */
package com.norbeto.data.models

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize

@Parcelize
data class Location(
    val name: String,
    val latLng: LatLng,
    val street: String,
    var houseNumber: String,
    val houseNumberSuffix: String? = "",
    var zipCode: String,
    var postalCode: String = "",
    var city: String,
    val country: String,
    val countryCode: String,
    val coordinates: Coordinates? = null
) : Parcelable {
    fun toFormattedAddress(): String {
        // Null and empty suffixes both take the short branch, so no stray space is added: street
        // Main with number 5 gives "Main 5".
        return if ((houseNumberSuffix?.length ?: 0) > 0) {
            "$name\n$street $houseNumber $houseNumberSuffix\n$zipCode $city"
        } else {
            "$name\n$street $houseNumber\n$zipCode $city"
        }
    }

    fun toFormattedString(): String {
        return if ((houseNumberSuffix?.length ?: 0) > 0) {
            "$street $houseNumber $houseNumberSuffix, $city"
        } else {
            "$street $houseNumber, $city"
        }
    }
}
