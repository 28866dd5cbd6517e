/*
 * Builds the help site URL for a country. A language path segment is added only when the device
 * language is one the site offers for that country, and the source query is always appended.
 */
package app.config

import java.util.Locale

fun getHelpUrl(country: String): String {
    // The default locale decides the language, and the lowercased country argument is compared
    // with each Country code.
    val language = Locale.getDefault().language.lowercase()
    val locale =  when (country.lowercase()) {
        Country.GERMANY.code ->
            when (language) {
                "de" -> "de"
                else -> ""
            }
        Country.DENMARK.code ->
            when (language) {
                "da" -> "da"
                else -> ""
            }
        Country.BELGIUM.code ->
            when (language) {
                "nl" -> "nl"
                "fr" -> "fr"
                else -> ""
            }
        Country.THE_NETHERLANDS.code ->
            when (language) {
                "nl" -> "nl"
                else -> ""
            }
        Country.FRANCE.code ->
            when (language) {
                "fr" -> "fr"
                else -> ""
            }
        Country.ITALY.code ->
            when (language) {
                "it" -> "it"
                else -> ""
            }
        Country.AUSTRIA.code ->
            when {
                // Austria also needs the device country to be AT, so German on a device set to
                // another country gets no segment.
                language == "de" && Locale.getDefault().country == "AT" -> "de"
                else -> ""
            }
        Country.SPAIN.code ->
            when (language) {
                "ca", "es" -> "es"
                else -> ""
            }
        else -> ""
    }

    // An empty locale means no match. For example, Belgium with language fr gives the base URL
    // plus /fr?source=help_screen, while language en gives the bare base URL plus
    // ?source=help_screen.
    val baseUrl = when (locale.isEmpty()) {
        true -> "https://help.company.example"
        false -> "https://help.company.example/$locale"
    }

    return baseUrl.withSource("help_screen")
}

/**
 * Tells the help site which screen sent the user there.
 */
private fun String.withSource(source: String): String = "$this?source=$source"
