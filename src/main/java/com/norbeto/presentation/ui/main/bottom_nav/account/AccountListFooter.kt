package com.norbeto.presentation.ui.main.bottom_nav.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * A `footer` composable for the [AccountList]. It displays the main [AccountFooter]
 * which includes user information and the logout button.
 *
 * @param userEmail The user's email to display.
 * @param onLogoutClick The lambda to execute when the logout button is clicked.
 */
fun AccountListFooter(
    userEmail: String,
    onLogoutClick: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    AccountFooter(
        userEmail,
        onLogoutClick,
    )
}
