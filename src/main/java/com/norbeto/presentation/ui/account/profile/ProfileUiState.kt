/*
 * Models the profile screen as loading, a loaded user, or a failure.
 */
package com.norbeto.presentation.ui.account.profile

import com.norbeto.data.models.User

sealed interface ProfileUiState {
    /**
     * Null for every state except Success, which overrides it.
     */
    val userState: User?
        get() = null

    object Loading : ProfileUiState

    data class Success(val user: User) : ProfileUiState {
        override val userState: User
            get() = user
    }

    data class Error(val error: Throwable) : ProfileUiState
}
