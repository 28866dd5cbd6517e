/*
 * Forwards a URL string to the view model's onOpenBrowser as a callback.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

@JvmInline
internal value class OnOpenBrowserFunction(private val viewModel: BikeViewModel) : (String) -> Unit {
    override fun invoke(url: String) {
        viewModel.onOpenBrowser(url)
    }
}
