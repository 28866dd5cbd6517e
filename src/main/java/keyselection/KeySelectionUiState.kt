/*
 * Immutable key-selection state; the view model replaces these defaults via copy once cached
 * subscription data exists.
 */
package keyselection

data class KeySelectionUiState(
    val isEbike: Boolean = false,
    val currencyISOCode: String = "EUR",
    val userCountryCode: String? = null,
    val userLocale: String? = null,
    val price: Long? = 0,
    val subscriptionId: String = "",
    val frameNumber: String? = null
)
