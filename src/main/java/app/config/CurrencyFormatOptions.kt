/*
 * Bundles the inputs for CurrencyFormatter.formatCurrency, and any of them may be null.
 */
package app.config

data class CurrencyFormatOptions(
    val currency: String?,
    val number: Double?,
    val country: String?,
    val language: String?
)
