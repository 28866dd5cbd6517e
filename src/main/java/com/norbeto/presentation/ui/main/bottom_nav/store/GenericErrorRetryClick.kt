/*
 * Forwards a no-argument click to the view model's onGenericErrorRetryClick handler.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store

private class GenericErrorRetryClick(
    private val viewModel: StoreViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.onGenericErrorRetryClick()
    }
}
