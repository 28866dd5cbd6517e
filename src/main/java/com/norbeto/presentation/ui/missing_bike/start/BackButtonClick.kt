/*
 * Back-button click handler that logs the click before running the supplied navigate-back
 * callback.
 */
package com.norbeto.presentation.ui.missing_bike.start

internal class BackButtonClick(
    private val mViewModel: DorleNoStartViewModel,
    private val onNavigateBackHandler: () -> Unit
) : () -> Unit {
    override fun invoke() {
        mViewModel.logBackButton()
        onNavigateBackHandler.invoke()
    }
}
