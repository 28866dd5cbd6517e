/*
 * Immutable state for the choose-address screen, holding the loading flag, error resources,
 * address input fields, service-area flag, user, location and issues.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.choose_address

import androidx.annotation.StringRes
import com.norbeto.data.Issue
import com.norbeto.data.models.Location
import com.norbeto.data.models.User

/**
 * Every field has a default, so the no-argument constructor gives an idle, empty form.
 */
data class AppointmentChooseAddressViewModelState(
    val loading: Boolean = false,
    @StringRes val error: Int? = null,
    val streetName: String = "",
    val houseNumber: String = "",
    val addition: String = "",
    val zipCode: String = "",
    val homeOutsideServiceArea: Boolean = false,
    @StringRes val zipCodeError: Int? = null,
    val user: User? = null,
    val location: Location? = null,
    val issues: List<Issue>? = null
)
