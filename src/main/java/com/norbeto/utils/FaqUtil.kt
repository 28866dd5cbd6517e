/*
 * Builds the help URL for a country, adding a language path segment only when the device language
 * is one served for that country, and otherwise using the bare domain.
 */
package com.norbeto.utils

import app.config.Country
import java.util.Locale

fun getFAQUrl(country: String): String {
    val language = Locale.getDefault().language.lowercase(Locale.ROOT)
    val countryCode = country.lowercase(Locale.ROOT)
    // Country is lowercased before matching; Belgium accepts nl or fr, Spain maps Catalan to es,
    // and Austria also needs device region AT.
    val locale = when (countryCode) {
        Country.GERMANY.code -> if (language == "de") "de" else ""
        Country.DENMARK.code -> if (language == "da") "da" else ""
        Country.BELGIUM.code -> if (language == "nl") "nl" else if (language == "fr") "fr" else ""
        Country.THE_NETHERLANDS.code -> if (language == "nl") "nl" else ""
        Country.FRANCE.code -> if (language == "fr") "fr" else ""
        Country.ITALY.code -> if (language == "it") "it" else ""
        Country.SPAIN.code -> if (language == "es" || language == "ca") "es" else ""
        Country.AUSTRIA.code -> if (language == "de" && Locale.getDefault().country == "AT") "de" else ""
        else -> ""
    }

    // For example, BE on a French device gives locale fr, so the domain gets /fr appended before
    // generateUrl receives it.
    val domain = if (locale.isNotEmpty()) "https://help.norbeto.com/$locale" else "https://help.norbeto.com"
    return generateUrl(domain, "help_screen")
}
