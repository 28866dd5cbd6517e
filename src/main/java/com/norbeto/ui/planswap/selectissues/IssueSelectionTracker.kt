/*
 * Wraps the analytics tracker with named calls for the issue selection screen: one screen-view
 * event plus call-to-action events for continue, select, deselect and the two lost-item prompts.
 * Each method sends a fixed event name and keeps no state of its own.
 */
package com.norbeto.ui.planswap.selectissues

import com.norbeto.analytics.AnalyticsTracker
import javax.inject.Inject

class IssueSelectionTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {
    fun trackIssueSelectionScreen() {
        analyticsTracker.trackScreen(ISSUE_SELECTION_SCREEN)
    }

    fun trackContinueClicked() {
        analyticsTracker.trackCtaEvent(CONTINUE_CLICKED)
    }

    fun trackSelectClicked() {
        analyticsTracker.trackCtaEvent(SELECT_CLICKED)
    }

    fun trackDeselectClicked() {
        analyticsTracker.trackCtaEvent(DESELECT_CLICKED)
    }

    /**
     * Sends the lost-key call-to-action event, the one named by LOST_KEY_CLICKED.
     */
    fun trackNorsaLiaClicked() {
        analyticsTracker.trackCtaEvent(LOST_KEY_CLICKED)
    }

    fun trackLostBikeClicked() {
        analyticsTracker.trackCtaEvent(LOST_BIKE_CLICKED)
    }

    /**
     * Event names are passed unchanged to the tracker; the two lost-item names leave out the
     * issue_selection part that the others carry.
     */
    companion object {
        private const val ISSUE_SELECTION_SCREEN = "plan_issue_selection_screen"
        private const val CONTINUE_CLICKED = "plan_issue_selection_continue_cta"
        private const val SELECT_CLICKED = "plan_issue_selection_select_cta"
        private const val DESELECT_CLICKED = "plan_issue_selection_deselect_cta"
        private const val LOST_KEY_CLICKED = "plan_lost_key_understand_cta"
        private const val LOST_BIKE_CLICKED = "plan_lost_bike_understand_cta"
    }
}
