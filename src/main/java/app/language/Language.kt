/*
 * Lists the supported languages by language-region tag and turns each into a name written in that
 * language itself. Tag lookup is an exact string match. Names come from a Locale built by
 * splitting the tag at its hyphen.
 */
package app.language

import java.util.Locale

@Suppress("MagicNumber")
enum class Language(val tag: String) {
    DUTCH("nl-NL"),
    FLEMISH("nl-BE"),
    GERMAN("de-DE"),
    DANISH("da-DK"),
    FRENCH("fr-FR"),
    SPANISH("es-ES"),
    AUSTRIAN("de-AT"),
    ENGLISH("en-GB");

    companion object {
        fun getAll(): List<Language> {
            return values().asList()
        }

        /**
         * The match is exact and case-sensitive, so "nl-nl" or a bare "nl" returns null.
         */
        fun fromTag(ICU: String): Language? {
            return values().firstOrNull {
                it.tag == ICU
            }
        }

        /** The language's name in itself, as the language picker lists it. */
        @JvmName("displayNameOf")
        fun getDisplayName(language: Language): String = language.getDisplayName()

        fun Language.getDisplayName(): String {
            val locale = toLocale()
            // These two share their language part with GERMAN and DUTCH, so the full name,
            // including the region, is used for them instead of the language alone.
            return if (this == Language.AUSTRIAN || this == Language.FLEMISH) {
                var displayName = locale.getDisplayName(locale)
                if (displayName.isNotEmpty()) {
                    // Only the first character is title-cased, using the locale's own rules; the
                    // rest of the name stays unchanged.
                    displayName = displayName[0].let {
                        if (it.isLowerCase()) it.titlecase(locale) else it.toString()
                    } + displayName.substring(1)
                }
                displayName
            } else {
                var displayName = locale.getDisplayLanguage(locale)
                if (displayName.isNotEmpty()) {
                    displayName = displayName[0].let {
                        if (it.isLowerCase()) it.titlecase(locale) else it.toString()
                    } + displayName.substring(1)
                }
                displayName
            }
        }

        private fun Language.toLocale(): Locale {
            // Each tag holds one hyphen, so "de-AT" gives language "de" and country "AT".
            val languageCode = tag.substringBefore("-")
            val countryCode = tag.substringAfter("-")
            return Locale(languageCode, countryCode)
        }
    }
}
