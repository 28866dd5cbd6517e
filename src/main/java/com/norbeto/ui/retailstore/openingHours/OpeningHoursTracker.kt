/*
 * Sends analytics events for the store opening hours screen through the injected AnalyticsTracker.
 * Showing the screen is reported with trackScreen, while taps on the route and call actions go out
 * as CTA events, each under its own fixed key.
 */
package com.norbeto.ui.retailstore.openingHours

import com.norbeto.analytics.AnalyticsTracker

import javax.inject.Inject

class OpeningHoursTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {

    companion object {
        private const val OPENING_HOURS_SCREEN = "store_opening_hours_screen"
        private const val ROUTE_CLICKED = "store_opening_hours_route_cta"
        private const val CALL_CLICKED = "store_opening_hours_contact_cta"
    }

    fun trackOpeningHoursScreen() {
        analyticsTracker.trackScreen(OPENING_HOURS_SCREEN)
    }

    fun trackRouteClicked() {
        analyticsTracker.trackCtaEvent(ROUTE_CLICKED)
    }

    fun trackCallClicked() {
        analyticsTracker.trackCtaEvent(CALL_CLICKED)
    }
}
