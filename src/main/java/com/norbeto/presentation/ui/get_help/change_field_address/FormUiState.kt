/*
 * Holds the four address form inputs as strings, each starting empty.
 */
package com.norbeto.presentation.ui.get_help.change_field_address

data class FormUiState(
    val streetName: String = "",
    val houseNumber: String = "",
    val addition: String = "",
    val zipCode: String = "",
)
