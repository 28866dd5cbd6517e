/*
 * Reports the extension offer screen. The base class gets the repository and SCREEN_VIEW, and this
 * class adds three interaction events: confirming, declining and tapping the home banner. Each
 * method sends one LogInteractionEvent through the same repository the base class receives.
 */
package com.norbeto.analytics.extension_offer

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.common.analytics.BaseAnalyticsDispatcher
import com.norbeto.data.repositories.AnalyticsRepository

import javax.inject.Inject

class ObvaNixStartDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository,
) : BaseAnalyticsDispatcher(analyticsRepository, SCREEN_VIEW) {

    fun onConfirm() {
        analyticsRepository.sendEvent(LogInteractionEvent(CONFIRM_BTN))
    }

    fun onCancel() {
        analyticsRepository.sendEvent(LogInteractionEvent(CANCEL_BTN))
    }

    fun onHomeBannerClicked() {
        analyticsRepository.sendEvent(LogInteractionEvent(HOME_BANNER))
    }

    companion object {
        private const val SCREEN_VIEW = "extension_offer"
        private const val CONFIRM_BTN = "extension_offer_confirm"
        /**
         * The cancel action is logged under a decline-offer name.
         */
        private const val CANCEL_BTN = "extension_offer_decline_offer"
        private const val HOME_BANNER = "extension_offer_home_banner"
    }
}
