/*
 * Sends analytics for the store-selection screen through AnalyticsTracker: one screen view and
 * three call-to-action events. Each method forwards one fixed string from the companion object, so
 * changing a constant changes the event name that is reported.
 */
package com.norbeto.ui.planswap.mivenia

import com.norbeto.analytics.AnalyticsTracker
import javax.inject.Inject

class MiveNiaTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {

    fun trackMiveNiaScreen() {
        analyticsTracker.trackScreen(PICK_SWAP_STORE_SCREEN)
    }

    fun trackStoreClicked() {
        analyticsTracker.trackCtaEvent(STORE_CLICKED)
    }

    fun trackContinueClicked() {
        analyticsTracker.trackCtaEvent(CONTINUE_CLICKED)
    }

    fun searchSwapLocationClicked() {
        analyticsTracker.trackCtaEvent(SEARCH_SWAP_LOCATION_CLICKED)
    }

    companion object {
        private const val PICK_SWAP_STORE_SCREEN = "plan_swap_store_selection_screen"

        private const val STORE_CLICKED = "plan_swap_store_selection_store_cta"
        private const val CONTINUE_CLICKED = "plan_swap_store_selection_continue_cta"
        private const val SEARCH_SWAP_LOCATION_CLICKED = "plan_swap_store_selection_on_loc_cta"
    }
}
