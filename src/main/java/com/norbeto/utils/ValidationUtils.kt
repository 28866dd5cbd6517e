/*
 * Checks a zip code against one anchored pattern per Country. The input is neither trimmed nor
 * upper-cased first, so surrounding spaces make any pattern fail.
 */
package com.norbeto.utils

import com.norbeto.presentation.ui.support.Country

object ValidationUtils {

    fun zipCodeIsValid(country: Country, zipCode: String): Boolean {
        // This when has no else branch, so each new Country entry needs its own pattern here
        // before the code compiles.
        return when (country) {
            Country.NL -> {
                val pattern =
                    Regex(pattern = "^[1-9][0-9]{3}\\s?[a-zA-Z]{2}$") // Example: 1234 AA or 2612AA
                // With ^ and $ around it, containsMatchIn accepts only a whole-string match. The
                // first digit cannot be 0, one optional whitespace may separate digits from
                // letters, and the letters may be either case.
                pattern.containsMatchIn(zipCode)
            }
            Country.DE -> {
                val pattern = Regex(pattern = "^[0-9]{5}$") // Example: 66256
                pattern.containsMatchIn(zipCode)
            }
            Country.DK -> {
                val pattern = Regex(pattern = "^[0-9]{4}$") // Example: 1245
                pattern.containsMatchIn(zipCode)
            }
            Country.BE -> {
                val pattern = Regex(pattern = "^[0-9]{4}$") // Example: 6334
                pattern.containsMatchIn(zipCode)
            }
            Country.FR -> {
                val pattern = Regex(pattern = "^[0-9]{5}$") // Example: 34070
                pattern.containsMatchIn(zipCode)
            }
            Country.AT -> {
                val pattern = Regex(pattern = "^[0-9]{4}$") // Example: 6335
                pattern.containsMatchIn(zipCode)
            }
            Country.ES -> {
                val pattern = Regex(pattern = "^[0-9]{5}$") // Example: 28001
                pattern.containsMatchIn(zipCode)
            }
            Country.GB -> {
                // UK can be tricky.
                // only works if uppercase is validated first,
                val pattern =
                    Regex(pattern = "^[A-Z]{1,2}[0-9RCHNQ][0-9A-Z]?\\s?[0-9][ABD-HJLNP-UW-Z]{2}\$|^[A-Z]{2}-?[0-9]{4}\$")
                // Only uppercase letters match, so lowercase input fails both alternatives.
                pattern.containsMatchIn(zipCode)
            }
        }
    }
}
