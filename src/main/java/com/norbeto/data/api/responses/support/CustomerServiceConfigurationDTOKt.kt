/*
 * Returns the referral FAQ link for the user's country in the device's default language, or null
 * when no entry matches.
 */
@file:JvmName("CustomerServiceConfigurationDTOKt")

package com.norbeto.data.api.responses.support

import com.norbeto.data.models.User
import java.util.Locale

fun List<CustomerServiceConfigurationDTO>.getReferralFaqUrl(user: User): String? {
    val language = Locale.getDefault().language.lowercase()
    return firstOrNull {
        // Only lowercase countryCode values can match, since the user's country is lowercased
        // first.
        it.countryCode == user.country.lowercase()
    }?.localizedUrls?.firstOrNull {
        it.languageCode == language &&
            it.urlType == CustomerServiceConfigurationDTO.LocalizedUrlDTO.UrlType.REFERRALS
    }?.url
}
