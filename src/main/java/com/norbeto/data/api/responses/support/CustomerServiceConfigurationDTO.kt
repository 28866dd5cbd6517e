package com.norbeto.data.api.responses.support

import i6.c_2

/**
 * countryCode must be lowercase to match in getReferralFaqUrl.
 */
data class CustomerServiceConfigurationDTO(
    @c_2("countryCode") val countryCode: String,
    @c_2("supportPhoneNumber") val supportPhoneNumber: String,
    @c_2("operatingHours") val operatingHours: String,
    @c_2("localizedUrls") val localizedUrls: List<LocalizedUrlDTO>
) {
    data class LocalizedUrlDTO(
        @c_2("languageCode") val languageCode: String,
        @c_2("url") val url: String,
        @c_2("urlType") val urlType: UrlType
    ) {
        /**
         * Matched by the code in each annotation, not by name or order; code 3 has no constant.
         */
        enum class UrlType {
            @c_2("1")
            ROOT,

            @c_2("2")
            TERMS,

            @c_2("4")
            SURCHARGES,

            @c_2("5")
            STORE_OPENING_HOURS_AND_SERVICE_AREA,

            @c_2("6")
            REFERRALS
        }
    }
}
