/*
 * Closed set of address-form validation outcomes: no error, an invalid zip code, or empty inputs.
 */
package com.norbeto.presentation.ui.get_help.change_field_address

sealed interface ChangeAddressErrorValidationUiState {
    object None : ChangeAddressErrorValidationUiState
    object InvalidZipCode : ChangeAddressErrorValidationUiState
    object InputsEmpty : ChangeAddressErrorValidationUiState
}
