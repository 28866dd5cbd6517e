/*
 * Adapts the view model's onHidePopupBanner into a plain () -> Unit callback.
 */
package com.norbeto.presentation.ui.main.bottom_nav.account

internal class AccountHidePopupBannerAction(private val viewModel: AccountViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.onHidePopupBanner()
    }
}
