package com.norbeto.utils

import java.util.Locale

fun getFAQUrl(country: String): String {
    val language = Locale.getDefault().language.lowercase(Locale.ROOT)
    val countryCode = country.lowercase(Locale.ROOT)
    // The localized help path is used only when the device language fits the country. Otherwise
    // the unlocalized root is used.
    val locale = when (countryCode) {
        Countries.GERMANY.code -> if (language == "de") "de" else ""
        Countries.DENMARK.code -> if (language == "da") "da" else ""
        Countries.BELGIUM.code -> if (language == "nl") "nl" else if (language == "fr") "fr" else ""
        Countries.THE_NETHERLANDS.code -> if (language == "nl") "nl" else ""
        Countries.FRANCE.code -> if (language == "fr") "fr" else ""
        Countries.ITALY.code -> if (language == "it") "it" else ""
        // Catalan devices get the Spanish pages.
        Countries.SPAIN.code -> if (language == "es" || language == "ca") "es" else ""
        // Austria needs German language and an AT device region. German speakers from other
        // regions get the root.
        Countries.AUSTRIA.code -> if (language == "de" && Locale.getDefault().country == "AT") "de" else ""
        else -> ""
    }

    val domain = if (locale.isNotEmpty()) "https://help.norbeto.com/$locale" else "https://help.norbeto.com"
    return domain.generateUrl("help_screen")
}
