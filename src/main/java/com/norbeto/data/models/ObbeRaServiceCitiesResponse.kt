/*
 * Maps a JSON body holding a "cities" array to a list of service-city entries, with each JSON key
 * bound through @SerializedName.
 */
package com.norbeto.data.models

import com.google.gson.annotations.SerializedName

data class ObbeRaServiceCitiesResponse(
    @SerializedName("cities")
    val cities: List<AvailableServiceCity>
) {
    /**
     * Every field is nullable, so a key missing from the JSON leaves that property null.
     */
    data class AvailableServiceCity(
        @SerializedName("regionId")
        val regionId: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("code")
        val code: String?,
        @SerializedName("countryCode")
        val countryCode: String?,
        @SerializedName("regionCode")
        val regionCode: String?,
        @SerializedName("regionName")
        val regionName: String?
    )
}
