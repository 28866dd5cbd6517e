/*
 * Immutable address-change screen state; its defaults mean no input error, not loading, no pending
 * location, and inside the service area.
 */
package com.norbeto.presentation.ui.get_help.change_field_address

import com.norbeto.data.models.Location

data class ChangeAddressUiState(
    val errorState: InputError = InputError(false, null),
    val isLoading: Boolean = false,
    val tempLocation: Location? = null,
    val isInsideServiceArea: Boolean = true,
)
