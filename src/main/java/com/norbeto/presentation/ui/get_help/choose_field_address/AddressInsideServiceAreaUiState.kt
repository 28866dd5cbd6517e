/*
 * Models the loading, success or error state of a service-area check.
 */
package com.norbeto.presentation.ui.get_help.choose_field_address

sealed interface AddressInsideServiceAreaUiState {
    object Loading : AddressInsideServiceAreaUiState
    data class Success(val isInsideServiceArea: Boolean) : AddressInsideServiceAreaUiState
    object Error : AddressInsideServiceAreaUiState

    /**
     * Returns true only for Success carrying true; Loading and Error both yield false.
     */
    fun isAddressInsideServiceArea(): Boolean {
        return this is Success && isInsideServiceArea
    }
}
