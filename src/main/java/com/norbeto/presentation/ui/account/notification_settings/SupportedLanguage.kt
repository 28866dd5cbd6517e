/*
 * Lists the languages the app offers, each keyed by a language-region ICU tag, and turns them into
 * a Locale to get a name written in that same language. fromICU looks up an exact, case-sensitive
 * tag and returns null when none matches.
 */
package com.norbeto.presentation.ui.account.notification_settings

import java.util.Locale

enum class SupportedLanguage(
  val ICU: String
) {
  DUTCH("nl-NL"),
  FLEMISH("nl-BE"),
  GERMAN("de-DE"),
  DANISH("da-DK"),
  FRENCH("fr-FR"),
  SPANISH("es-ES"),
  AUSTRIAN("de-AT"),
  ENGLISH("en-GB");

  companion object {
    private fun SupportedLanguage.toLocale(): Locale {
      // For example, "de-AT" splits into language "de" and country "AT".
      return Locale(
        this.ICU.substringBefore("-"),
        this.ICU.substringAfter("-")
      )
    }

    fun SupportedLanguage.toLanguageInNativeLanguage(): String {
      val locale = toLocale()

      // Austrian and Flemish share their language with German and Dutch, so the full name,
      // including the country, tells them apart.
      return if (this == AUSTRIAN || this == FLEMISH) {
        locale.getDisplayName(locale).capitalize(locale)
      } else {
        locale.getDisplayLanguage(locale).capitalize(locale)
      }
    }

    /**
     * Order follows declaration, so index 0 is DUTCH and index 7 is ENGLISH.
     */
    val supportedLanguages: List<SupportedLanguage> get() = values().asList()

    fun fromICU(ICU: String): SupportedLanguage? {
      return values().firstOrNull { it.ICU == ICU }
    }
  }
}
