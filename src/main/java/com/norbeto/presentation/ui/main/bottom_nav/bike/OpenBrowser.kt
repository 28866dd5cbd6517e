/*
 * Click callback passing its fixed URL to the view model's browser handler.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

internal class OpenBrowser(private val viewModel: BikeViewModel, private val websiteUrl: String) : () -> Unit {
    override fun invoke() {
        viewModel.onOpenBrowser(websiteUrl)
    }
}
