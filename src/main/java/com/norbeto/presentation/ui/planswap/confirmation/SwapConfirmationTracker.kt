/*
 * Reports the swap confirmation screen to the AnalyticsTracker under one fixed screen name, using
 * trackScreen.
 */
package com.norbeto.presentation.ui.planswap.confirmation

import com.norbeto.analytics.AnalyticsTracker
import javax.inject.Inject

class SwapConfirmationTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {
    fun trackSwapConfirmationScreen() {
        analyticsTracker.trackScreen(SWAP_CONFIRMATION_SCREEN)
    }

    companion object {
        private const val SWAP_CONFIRMATION_SCREEN = "plan_quick_confirmation_screen"
    }
}
