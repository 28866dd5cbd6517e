/*
 * Holds an address that Gson reads from JSON and that can be passed between Android components as
 * a Parcelable, and converts it into a Location or a Store. Every field is nullable, so toLocation
 * swaps missing values for defaults while toStore passes nulls through unchanged.
 */
package com.norbeto.data.models

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.norbeto.data.api.responses.locations.Store
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address(
    @SerializedName("regionId")
    val regionId: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("street")
    val street: String?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("houseNumber")
    val houseNumber: String?,
    @SerializedName("houseNumberSuffix")
    val houseNumberSuffix: String?,
    @SerializedName("postalCode")
    val postalCode: String?,
    @SerializedName("countryCode")
    val countryCode: String?,
    @SerializedName("storeInfo")
    val storeInfo: StoreInfo?
) : Parcelable {

    /**
     * Missing coordinates become 0.0, so an address with no latitude or longitude gives
     * LatLng(0.0, 0.0) instead of failing. Missing text fields become empty strings, and the
     * remaining slots are filled with fixed empty strings or null.
     */
    fun toLocation() = Location(
        "",
        LatLng(latitude ?: 0.0, longitude ?: 0.0),
        street ?: "",
        houseNumber ?: "",
        houseNumberSuffix ?: "",
        postalCode ?: "",
        "",
        city ?: "",
        "",
        countryCode ?: "",
        null
    )

    /**
     * The first two arguments come from storeInfo, so both are null when storeInfo is absent. The
     * other fields are passed as they are, nulls included.
     */
    fun toStore(): Store {
        return Store(
            storeInfo?.locationId,
            storeInfo?.locationName,
            street,
            houseNumber,
            null,
            city,
            latitude,
            longitude,
            null,
            null
        )
    }
}
