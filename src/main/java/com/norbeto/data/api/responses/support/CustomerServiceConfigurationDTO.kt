/*
 * Gson model of per-country customer-service settings, whose localized URLs each carry a language
 * code and a typed purpose.
 */
package com.norbeto.data.api.responses.support

import com.google.gson.annotations.SerializedName

data class CustomerServiceConfigurationDTO(
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("supportPhoneNumber") val supportPhoneNumber: String,
    @SerializedName("operatingHours") val operatingHours: String,
    @SerializedName("localizedUrls") val localizedUrls: List<LocalizedUrlDTO>
) {
    data class LocalizedUrlDTO(
        @SerializedName("languageCode") val languageCode: String,
        @SerializedName("url") val url: String,
        @SerializedName("urlType") val urlType: UrlType
    ) {
        /**
         * Gson matches the JSON string in each SerializedName, not the constant name or its order.
         */
        enum class UrlType {
            @SerializedName("1")
            ROOT,

            @SerializedName("2")
            TERMS,

            @SerializedName("4")
            SURCHARGES,

            @SerializedName("5")
            STORE_OPENING_HOURS_AND_SERVICE_AREA,

            @SerializedName("6")
            REFERRALS
        }
    }
}
