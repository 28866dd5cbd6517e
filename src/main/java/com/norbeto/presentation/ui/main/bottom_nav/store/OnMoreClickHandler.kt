/*
 * Passes a clicked string value unchanged to the view model's onMoreClick.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store

private class OnMoreClickHandler(
    private val viewModel: StoreViewModel
): (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.onMoreClick(value)
    }
}
