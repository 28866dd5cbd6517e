/*
 * Groups the profile's loading, error, user and edit-success popup values, each defaulting to
 * empty.
 */
package com.norbeto.presentation.ui.account.profile

import com.norbeto.data.models.User

data class ProfileViewModelState(
    val loading: Boolean = false,
    val error: Throwable? = null,
    val user: User? = null,
    val showEditProfileSuccessfulPopup: Boolean = false
)
