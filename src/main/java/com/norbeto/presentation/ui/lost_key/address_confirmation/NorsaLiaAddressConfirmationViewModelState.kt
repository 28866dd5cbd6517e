/*
 * Bundles one screen's immutable state: error, loading and navigation flags, plus the user,
 * location and selected key count.
 */
package com.norbeto.presentation.ui.lost_key.address_confirmation

import com.norbeto.data.models.Location
import com.norbeto.data.models.User

/**
 * Every field has a default, so the no-argument constructor gives the initial state;
 * numberOfKeysSelected starts at 0 but can also be null.
 */
data class NorsaLiaAddressConfirmationViewModelState(
    val showGenericError: Boolean = false,
    val numberOfKeysSelected: Int? = 0,
    val user: User? = null,
    val loading: Boolean = false,
    val location: Location? = null,
    val isHomeOutsideServiceArea: Boolean = false,
    val startOrderSummary: Boolean = false
)
