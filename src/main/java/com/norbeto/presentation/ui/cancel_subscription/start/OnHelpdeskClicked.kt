/*
 * Function object that forwards a helpdesk click to the view model's onHelpdeskClicked handler.
 */
package com.norbeto.presentation.ui.cancel_subscription.start

internal class OnHelpdeskClicked(
    private val viewModel: CancelSubscriptionStartViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onHelpdeskClicked()
    }
}
