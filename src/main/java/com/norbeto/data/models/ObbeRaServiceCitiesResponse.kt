package com.norbeto.data.models

import i6.c_2

data class ObbeRaServiceCitiesResponse(
    @c_2("cities")
    val cities: List<AvailableServiceCity>
) {
    /**
     * Every field may be null, so callers must handle a missing name, code or region.
     */
    data class AvailableServiceCity(
        @c_2("regionId")
        val regionId: String?,
        @c_2("name")
        val name: String?,
        @c_2("code")
        val code: String?,
        @c_2("countryCode")
        val countryCode: String?,
        @c_2("regionCode")
        val regionCode: String?,
        @c_2("regionName")
        val regionName: String?
    )
}
