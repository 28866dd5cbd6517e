/*
 * Retry click that only forwards to the view model's onErrorRetry.
 */
package com.norbeto.presentation.ui.missing_bike.start

internal class OnErrorRetryClick(
    private val viewModel: DorleNoStartViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onErrorRetry()
    }
}
