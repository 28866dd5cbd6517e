/*
 * Immutable snapshot of the address-change form: user, address text fields, flags and optional
 * error values.
 */
package com.norbeto.presentation.ui.lost_key.change_address

import com.norbeto.data.models.User

/**
 * Every property has a default, so a no-argument call gives empty strings, null user and errors,
 * and false flags.
 */
data class NorsaLiaChangeAddressViewModelState(
    val user: User? = null,
    val name: String = "",
    val streetName: String = "",
    val houseNumber: String = "",
    val addition: String = "",
    val postalCode: String = "",
    val isHomeOutsideServiceArea: Boolean = false,
    val isFormError: Boolean = false,
    val navigateToSummaryScreen: Boolean = false,
    val errorMessage: Int? = null,
    val postalCodeErrorMessage: Int? = null,
)
