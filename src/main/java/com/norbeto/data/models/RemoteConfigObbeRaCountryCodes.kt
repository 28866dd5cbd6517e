/*
 * Gson-mapped wrapper for a list of country code strings.
 */
package com.norbeto.data.models

import com.google.gson.annotations.SerializedName

data class RemoteConfigObbeRaCountryCodes(
    @SerializedName("country_codes")
    val countryCodeList: List<String>
)
