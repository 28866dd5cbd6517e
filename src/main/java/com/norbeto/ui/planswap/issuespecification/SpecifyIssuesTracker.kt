/*
 * Sends analytics for the specification screen through the injected AnalyticsTracker: one screen
 * view, plus CTA events for subtype toggles, continue, and choosing the other issue type.
 */
package com.norbeto.ui.planswap.issuespecification

import com.norbeto.analytics.AnalyticsTracker
import javax.inject.Inject

class SpecifyIssuesTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
) {
    fun trackDefectSpecificationScreen() {
        analyticsTracker.trackScreen(DEFECT_SPECIFICATION_SCREEN)
    }

    fun trackIssueSubtypeSelectedChanged(isSelected: Boolean) {
        // Each toggle sends a single event, and the new selection state picks its name.
        if (isSelected)
            analyticsTracker.trackCtaEvent(SELECT)
        else
            analyticsTracker.trackCtaEvent(DESELECT)
    }

    fun trackContinueClicked() {
        analyticsTracker.trackCtaEvent(CONTINUE_CLICKED)
    }

    fun trackIssueTypeIsOther() {
        analyticsTracker.trackCtaEvent(ISSUE_TYPE_IS_OTHER)
    }

    companion object {
        /**
         * These event names are sent exactly as written, so renaming one changes the reported
         * data.
         */
        private const val DEFECT_SPECIFICATION_SCREEN = "plan_defect_specification_screen"
        private const val CONTINUE_CLICKED = "plan_defect_specification_continue_cta"
        private const val SELECT = "plan_defect_specification_select_cta"
        private const val DESELECT = "plan_defect_specification_deselect_cta"
        private const val ISSUE_TYPE_IS_OTHER = "plan_defect_specification_other_int"
    }
}
