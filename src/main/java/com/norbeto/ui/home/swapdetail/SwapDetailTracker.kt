/*
 * Turns swap detail events into analytics calls with fixed names: one screen view and three
 * call-to-action events, all sent through the injected AnalyticsTracker.
 */
package com.norbeto.ui.home.swapdetail

import com.norbeto.analytics.AnalyticsTracker

import javax.inject.Inject

class SwapDetailTracker @Inject constructor(
  private val analyticsTracker: AnalyticsTracker
) {
  fun trackSwapDetailScreen() {
    analyticsTracker.trackScreen(
      screenName = SWAP_DETAIL_SCREEN
    )
  }

  fun trackCancelClicked() {
    analyticsTracker.trackCtaEvent(
      eventName = CANCEL_CLICKED
    )
  }

  fun trackCancelSwapConfirmClicked() {
    analyticsTracker.trackCtaEvent(
      eventName = CANCEL_CONFIRM_CLICKED
    )
  }

  fun trackCancelSwapCancelClicked() {
    analyticsTracker.trackCtaEvent(
      eventName = CANCEL_CANCEL_CLICKED
    )
  }

  companion object {
    /**
     * These strings are the names analytics receives, and the no and yes constants belong to the
     * cancel confirmation dialog's buttons.
     */
    private const val CANCEL_CANCEL_CLICKED = "booked_swap_cancel_confirmation_no_cta"
    private const val CANCEL_CONFIRM_CLICKED = "booked_swap_cancel_confirmation_yes_cta"
    private const val CANCEL_CLICKED = "booked_swap_cancel_cta"
    private const val SWAP_DETAIL_SCREEN = "booked_swap_screen"
  }
}
