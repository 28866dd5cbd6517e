/*
 * Forwards a no-argument click to the view model's onGenericErrorCancelClick handler.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store

private class GenericErrorCancelClick(
    private val viewModel: StoreViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.onGenericErrorCancelClick()
    }
}
