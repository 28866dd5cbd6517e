/*
 * Turns home-screen user actions into analytics calls. It sends one screen-view event and four
 * call-to-action events, each through the injected AnalyticsTracker with a fixed event name. The
 * methods keep no state and can be called in any order.
 */
package com.norbeto.ui.home

import com.norbeto.analytics.AnalyticsTracker
import javax.inject.Inject

class HomeTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {

    fun trackHomeScreen() {
        analyticsTracker.trackScreen(HOME_SCREEN)
    }

    fun trackSelectSubscriptionImageClicked() {
        analyticsTracker.trackCtaEvent(SELECT_SUBSCRIPTION_IMAGE_CLICKED)
    }

    fun trackPlannedSwapCardClicked() {
        analyticsTracker.trackCtaEvent(SWAP_CARD_CLICKED)
    }

    fun trackRequestSwapClicked() {
        analyticsTracker.trackCtaEvent(REQUEST_SWAP_CLICKED)
    }

    fun trackStoresClicked() {
        analyticsTracker.trackCtaEvent(STORES_CLICKED)
    }

    /**
     * The event names do not match the method names. For example, trackPlannedSwapCardClicked
     * sends home_booked_swap_cta. Changing these strings changes what analytics receives.
     */
    companion object {
        private const val HOME_SCREEN = "home_screen"
        private const val SELECT_SUBSCRIPTION_IMAGE_CLICKED = "home_change_subscription_cta"
        private const val SWAP_CARD_CLICKED = "home_booked_swap_cta"
        private const val REQUEST_SWAP_CLICKED = "home_plan_swap_cta"
        private const val STORES_CLICKED = "home_stores_cta"
    }
}
