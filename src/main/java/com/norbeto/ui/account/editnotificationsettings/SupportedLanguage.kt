/*
 * Lists the languages that can be picked for notification settings, each tied to a language-region
 * tag. It maps tags back to entries and turns entries into names written in their own language.
 */
package com.norbeto.ui.account.editnotificationsettings

import java.util.Locale

enum class SupportedLanguage(val ICU: String) {
    DUTCH("nl-NL"),
    FLEMISH("nl-BE"),
    GERMAN("de-DE"),
    DANISH("da-DK"),
    FRENCH("fr-FR"),
    ITALIAN("it-IT"),
    SPANISH("es-ES"),
    CATALAN("ca-ES"),
    AUSTRIAN("de-AT"),
    ENGLISH("en-GB");

    companion object {
        /**
         * Drops CATALAN from the choices, though fromICU can still resolve it and it can still be
         * named.
         */
        fun getSupportedLanguages() = values().filterNot { it == CATALAN }

        /**
         * Returns null when no tag matches exactly, and matching is case-sensitive, so "NL-nl"
         * finds nothing.
         */
        fun fromICU(ICU: String): SupportedLanguage? {
            return values().find { it.ICU == ICU }
        }

        // Regional variants use the full display name so they can be told apart from the base language
        fun SupportedLanguage.toLanguageInNativeLanguage(): String {
            val locale = toLocale(this)
            return if (this == AUSTRIAN || this == FLEMISH || this == CATALAN) {
                locale.getDisplayName(locale).capitalize(locale)
            } else {
                locale.getDisplayLanguage(locale).capitalize(locale)
            }
        }

        private fun toLocale(supportedLanguage: SupportedLanguage): Locale {
            // Splits at the first hyphen, so "de-AT" gives language "de" and country "AT".
            val language = supportedLanguage.ICU.substringBefore("-")
            val country = supportedLanguage.ICU.substringAfter("-")
            return Locale(language, country)
        }
    }
}
