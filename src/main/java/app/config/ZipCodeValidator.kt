/*
 * Checks a postal code against a per-country pattern. Since matches() is used, the whole string
 * must fit the pattern.
 */
package app.config

import app.support.Country

object ZipCodeValidator {
    fun isValidZipCode(country: Country, zipCode: String): Boolean {
        val findZipCodeByCountryRegex = { country: Country ->
            when (country) {
                // NL takes four digits without a leading zero, an optional space and two letters
                // of either case, such as "1234 ab".
                Country.NL -> Regex("^[1-9][0-9]{3}\\s?[a-zA-Z]{2}$")
                Country.DE -> Regex("^[0-9]{5}$")
                Country.DK -> Regex("^[0-9]{4}$")
                Country.BE -> Regex("^[0-9]{4}$")
                Country.FR -> Regex("[0-9]{5}$")
                Country.AT -> Regex("^[0-9]{4}$")
                Country.ES -> Regex("^[0-9]{5}$")
                // GB letters must be upper case; the second alternative accepts forms such as
                // "AB-1234".
                Country.GB -> Regex("^[A-Z]{1,2}[0-9RCHNQ][0-9A-Z]?\\s?[0-9][ABD-HJLNP-UW-Z]{2}$|^[A-Z]{2}-?[0-9]{4}$")
            }
        }
        return findZipCodeByCountryRegex(country)
            .matches(zipCode)
    }
}
