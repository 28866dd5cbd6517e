/*
 * Lists the countries that have support contact details, each tied to string resources for its
 * title, phone number, WhatsApp number and email address. The companion offers all entries as a
 * list, a display name taken from the enum name in the device language, and a lookup from a code
 * string back to an entry.
 */
package com.norbeto.ui.support

import androidx.annotation.StringRes

import com.norbeto.R

import java.util.Locale

/**
 * All four fields are resource ids, not text, so the shown values depend on how the app resolves
 * these resources.
 */
enum class Country(
    @StringRes val titleRes: Int,
    @StringRes val phoneNumberRes: Int,
    @StringRes val whatsappNumberRes: Int,
    @StringRes val emailAddressRes: Int
) {

    /**
     * Declaration order sets the order of the countries list, so NL comes first and GB last.
     */
    NL(
        titleRes = R.string.support_country_netherlands,
        phoneNumberRes = R.string.support_phonenumber_NL,
        whatsappNumberRes = R.string.support_whatsapp_NL,
        emailAddressRes = R.string.support_email_NL
    ),
    BE(
        titleRes = R.string.support_country_belgium,
        phoneNumberRes = R.string.support_phonenumber_BE,
        whatsappNumberRes = R.string.support_whatsapp_BE,
        emailAddressRes = R.string.support_email_BE
    ),
    DE(
        titleRes = R.string.support_country_germany,
        phoneNumberRes = R.string.support_phonenumber_DE,
        whatsappNumberRes = R.string.support_whatsapp_DE,
        emailAddressRes = R.string.support_email_DE
    ),
    DK(
        titleRes = R.string.support_country_denmark,
        phoneNumberRes = R.string.support_phonenumber_DK,
        whatsappNumberRes = R.string.support_whatsapp_DK,
        emailAddressRes = R.string.support_email_DK
    ),
    FR(
        titleRes = R.string.support_country_france,
        phoneNumberRes = R.string.support_phonenumber_FR,
        whatsappNumberRes = R.string.support_whatsapp_FR,
        emailAddressRes = R.string.support_email_FR
    ),
    IT(
        titleRes = R.string.support_country_italy,
        phoneNumberRes = R.string.support_phonenumber_IT,
        whatsappNumberRes = R.string.support_whatsapp_IT,
        emailAddressRes = R.string.support_email_IT
    ),
    AT(
        titleRes = R.string.support_country_austria,
        phoneNumberRes = R.string.support_phonenumber_AT,
        whatsappNumberRes = R.string.support_whatsapp_AT,
        emailAddressRes = R.string.support_email_AT
    ),
    ES(
        titleRes = R.string.support_country_spain,
        phoneNumberRes = R.string.support_phonenumber_ES,
        whatsappNumberRes = R.string.support_whatsapp_ES,
        emailAddressRes = R.string.support_email_ES
    ),
    GB(
        titleRes = R.string.support_country_great_britain,
        phoneNumberRes = R.string.support_phonenumber_GB,
        whatsappNumberRes = R.string.support_whatsapp_GB,
        emailAddressRes = R.string.support_email_GB
    );

    /**
     * nameInDeviceLanguage builds a Locale with an empty language and the enum name as region; for
     * example, GB on an English device gives United Kingdom.
     */
    companion object {

        /**
         * values() returns a new array on each call, so each read of this property builds a new
         * list.
         */
        val countries: List<Country>
            get() = values().toList()

        // The enum name is used as the country part of the locale
        val Country.nameInDeviceLanguage: String
            get() = Locale("", name).getDisplayName(Locale.getDefault())

        /**
         * Matching is exact and case-sensitive against the enum name, so NL finds NL while nl or
         * UK returns null.
         */
        fun fromCountryCode(code: String): Country? {
            return values().find { it.name == code }
        }
    }
}
