/*
 * Sends the store map screen view and the map detail click to the analytics tracker, each under
 * its own fixed event name.
 */
package com.norbeto.ui.retailstore.maps

import com.norbeto.analytics.AnalyticsTracker
import javax.inject.Inject

class RetailStoreMapTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {

    fun trackRetailStoreMapScreen() {
        analyticsTracker.trackScreen(RETAIL_STORE_MAP_SCREEN)
    }

    fun trackMapDetailClicked() {
        analyticsTracker.trackCtaEvent(MAP_DETAIL_CLICKED)
    }

    companion object {
        private const val RETAIL_STORE_MAP_SCREEN = "stores_map_screen"
        private const val MAP_DETAIL_CLICKED = "stores_map_detail_cta"
    }
}
