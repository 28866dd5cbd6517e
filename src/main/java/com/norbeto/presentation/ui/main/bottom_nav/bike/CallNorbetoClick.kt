/*
 * Click callback that forwards to the view model's call handler.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

internal class CallNorbetoClick(private val viewModel: BikeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onCallNorbetoClick()
    }

}
