/*
 * Wraps the view model's hide-popup-banner call as a no-argument function, so it can be passed
 * wherever a callback is expected.
 */
package app.prilalio

class HidePopupBannerReference(private val bikeHomeViewModel: BikeHomeViewModel) : Function0<Unit> {
    fun hidePopupBanner() {
        bikeHomeViewModel.onHidePopupBanner()
    }

    override fun invoke() {
        hidePopupBanner()
    }
}
