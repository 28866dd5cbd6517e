/*
 * Passes possibly null latitude and longitude unchanged to the view model's onRouteClick handler.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store

private class OnRouteClickHandler(
    private val viewModel: StoreViewModel
) : (Double?, Double?) -> Unit {
    override fun invoke(lat: Double?, lon: Double?) {
        viewModel.onRouteClick(lat, lon)
    }
}
