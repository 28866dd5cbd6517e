/*
 * Holds the confirmation screen's order fields, defaulting to empty strings and zeros.
 */
package com.norbeto.presentation.ui.lost_key.order_confirmation

data class OrderConfirmationUiState(
    val address: String = "",
    val numberOfKeysSelected: Int = 0,
    val keyPrice: Long = 0,
    val currencySymbol: String = "",
)
