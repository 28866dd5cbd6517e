/*
 * Screen state: a null location or area flag means not yet known, and error holds a string
 * resource id or null.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.confirm_address

import androidx.annotation.StringRes
import com.norbeto.data.models.Location

data class AppointmentConfirmAddressViewModelState(
    val location: Location? = null,
    val isInsideServiceArea: Boolean? = null,
    @StringRes val error: Int? = null,
    val loading: Boolean = false,
)
