/*
 * Models the loading, success or error state of fetching a location.
 */
package com.norbeto.presentation.ui.get_help.choose_field_address

import com.norbeto.data.models.Location

sealed interface LocationUiState {
    object Loading : LocationUiState
    data class Success(val location: Location) : LocationUiState {
        /**
         * Joins only street and house number, separated by one space.
         */
        fun formatAddress(): String {
            return "${location.street} ${location.houseNumber}"
        }
    }

    object Error : LocationUiState
}
