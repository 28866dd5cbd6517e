/*
 * Holds the fields the confirmation screen renders, and its defaults give an empty, zero-key
 * state.
 */
package app.presentation.orderconfirmation

data class OrderConfirmationUiState(
        val address: String = "",
        val numberOfKeysSelected: Int = 0,
        val keyPrice: Long = 0,
        val currencyCode: String = "",
        val userLocale: String? = null,
        val userCountry: String? = null,
)
