/*
 * The states that decide which lost-item layout LostActivity shows.
 */
package com.norbeto.presentation.ui.lost

sealed class LostUiState {
    object MissingKeyScanFlow : LostUiState()
    class MissingKeyGermany(val phoneNumberStringKey: String, val emailStringKey: String) : LostUiState()
    object DorleNo : LostUiState()
    object MissingKey : LostUiState()
}
