/*
 * Sends call-to-action analytics events for the store info screen's hours and route buttons
 * through the injected tracker, one fixed event name per button.
 */
package com.norbeto.ui.retailstore.info

import com.norbeto.analytics.AnalyticsTracker
import javax.inject.Inject

class RetailStoreInfoTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker) {

    fun trackMoreClicked() {
        analyticsTracker.trackCtaEvent(MORE_CLICKED)
    }

    fun trackRouteClicked() {
        analyticsTracker.trackCtaEvent(ROUTE_CLICKED)
    }

    companion object {
        private const val MORE_CLICKED = "stores_map_detail_hours_cta"
        private const val ROUTE_CLICKED = "stores_map_detail_route_cta"
    }
}
