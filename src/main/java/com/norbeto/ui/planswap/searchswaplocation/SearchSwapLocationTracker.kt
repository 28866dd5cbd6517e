/*
 * Sends analytics for the swap-location screen: one screen view and three call-to-action events,
 * each method passing a fixed name to the AnalyticsTracker. It keeps no state, so callers decide
 * when and how often each event fires.
 */
package com.norbeto.ui.planswap.searchswaplocation

import com.norbeto.analytics.AnalyticsTracker
import javax.inject.Inject

class SearchSwapLocationTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker) {

    fun trackSearchSwapLocationScreen() {
        analyticsTracker.trackScreen(SEARCH_SWAP_LOCATION_SCREEN)
    }

    fun trackHomeClicked() {
        analyticsTracker.trackCtaEvent(HOME_CLICKED)
    }

    fun trackLocationClicked() {
        analyticsTracker.trackCtaEvent(LOCATION_CLICKED)
    }

    fun trackContinueClicked() {
        analyticsTracker.trackCtaEvent(CONTINUE_CLICKED)
    }

    companion object {
        /**
         * Private, so callers can record only these four names, through the methods above.
         */
        private const val SEARCH_SWAP_LOCATION_SCREEN = "plan_swap_location_input_screen"
        private const val HOME_CLICKED = "plan_swap_location_home_cta"
        private const val LOCATION_CLICKED = "plan_swap_location_input_search_cta"
        private const val CONTINUE_CLICKED = "plan_swap_location_input_continue_cta"
    }
}
