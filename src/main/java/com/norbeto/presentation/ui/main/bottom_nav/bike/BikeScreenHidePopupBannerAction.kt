/*
 * Turns the view model's popup-banner hiding into a no-argument callback.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

class BikeScreenHidePopupBannerAction(private val receiver: BikeViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onHidePopupBanner()
    }
}
