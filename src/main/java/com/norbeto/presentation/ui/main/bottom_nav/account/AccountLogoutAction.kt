package com.norbeto.presentation.ui.main.bottom_nav.account

import android.content.Context

/**
 * An action to be performed when the user clicks the logout button.
 * It delegates the logout logic to the [AccountViewModel], passing the current context.
 *
 * @property viewModel The ViewModel that contains the actual logout logic.
 * @property context The context passed to the logout logic.
 */
class AccountLogoutAction(private val viewModel: AccountViewModel, private val context: Context) : () -> Unit {
    /**
     * The context is the one captured at construction, so every logout call receives that same
     * instance.
     */
    override fun invoke() {
        viewModel.logOut(context)
    }
}
