/*
 * Holds the address form's current text values and an optional country, and formats the text
 * values into a two-line address.
 */
package presentation.forms

import app.support.Country

data class FormUiState(
    val streetName: String = "",
    val houseNumber: String = "",
    val addition: String = "",
    val zipCode: String = "",
    val city: String = "",
    val country: Country? = null
) {
    fun getFormattedAddress(): String {
        // Addition is included only when it is non-empty; for example, streetName "Oak",
        // houseNumber "12" and addition "" give "Oak 12" on the first line, then zip code and
        // city.
        return if (addition.length > 0) {
            "$streetName $houseNumber $addition\n$zipCode $city"
        } else {
            "$streetName $houseNumber\n$zipCode $city"
        }
    }
}
