/*
 * Runs the view model's back-click handling first, then the caller's navigation callback.
 */
package com.norbeto.presentation.ui.extension_offer

class NavigateBackAction(
    private val viewModel: ObvaNixViewModel,
    private val onNavigateBackHandler: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.onBackBtnClicked()
        onNavigateBackHandler()
    }
}
