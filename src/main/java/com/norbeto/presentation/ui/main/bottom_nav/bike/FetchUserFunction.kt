/*
 * Adapts viewModel.fetchUser into a no-argument callback value.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

@JvmInline
internal value class FetchUserFunction(private val viewModel: BikeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.fetchUser()
    }
}
