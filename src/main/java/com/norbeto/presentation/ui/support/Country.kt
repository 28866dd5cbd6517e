/*
 * Maps each supported country to the string resources for its title and for its support phone,
 * WhatsApp and email entries, and lets callers look a country up by its code. The enum constant
 * names double as two-letter region codes: nameInDeviceLanguage builds a region-only Locale from
 * the name, and fromCountryCode matches input against it.
 */
package com.norbeto.presentation.ui.support

import androidx.annotation.StringRes
import com.norbeto.R
import java.util.Locale

enum class Country(
    @StringRes
    val titleRes: Int,
    @StringRes
    val phoneNumberRes: Int,
    @StringRes
    val whatsappNumberRes: Int,
    @StringRes
    val emailAddressRes: Int
) {
    NL(
        R.string.support_country_netherlands,
        R.string.support_phonenumber_NL,
        R.string.support_whatsapp_NL,
        R.string.support_email_NL
    ),
    BE(
        R.string.support_country_belgium,
        R.string.support_phonenumber_BE,
        R.string.support_whatsapp_BE,
        R.string.support_email_BE
    ),
    DE(
        R.string.support_country_germany,
        R.string.support_phonenumber_DE,
        R.string.support_whatsapp_DE,
        R.string.support_email_DE
    ),
    DK(
        R.string.support_country_denmark,
        R.string.support_phonenumber_DK,
        R.string.support_whatsapp_DK,
        R.string.support_email_DK
    ),
    FR(
        R.string.support_country_france,
        R.string.support_phonenumber_FR,
        R.string.support_whatsapp_FR,
        R.string.support_email_FR
    ),
    AT(
        R.string.support_country_austria,
        R.string.support_phonenumber_AT,
        R.string.support_whatsapp_AT,
        R.string.support_email_AT
    ),
    ES(
        R.string.support_country_spain,
        R.string.support_phonenumber_ES,
        R.string.support_whatsapp_ES,
        R.string.support_email_ES
    ),
    GB(
        R.string.support_country_great_britain,
        R.string.support_phonenumber_GB,
        R.string.support_whatsapp_GB,
        R.string.support_email_GB
    );

    companion object {
        /**
         * Builds a new list on each access, in declaration order from NL to GB.
         */
        val countries: List<Country> get() = values().toList()

        val Country.nameInDeviceLanguage: String
            get() {
                val deviceLanguage = Locale.getDefault()
                // The language is empty and the region is the constant name, so only the country
                // is named, in the device's language; for example, DE on an English device gives
                // Germany.
                return Locale("", this.name).getDisplayName(deviceLanguage)
            }

        fun fromCountryCode(code: String): Country? {
            // The match is exact and case-sensitive, so "de" or an unlisted code returns null.
            return values().firstOrNull { it.name == code }
        }
    }
}
