/*
 * Screen values, with defaults kept until the view model fills them from the cached subscription.
 */
package com.norbeto.presentation.ui.lost_key.key_selection

data class KeySelectionUiState(
    val isEbike: Boolean = false,
    val currency: String = "€",
    val price: Long? = 0L,
    val subscriptionId: String = "",
    val frameNumber: String? = null
)
