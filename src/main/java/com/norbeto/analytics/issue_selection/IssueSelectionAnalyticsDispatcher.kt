/*
 * Reports analytics for the issue selection screen: each public method wraps a fixed name from the
 * companion object in a screen or interaction event and passes it to the injected
 * AnalyticsRepository. The class keeps no state, so the methods can be called in any order and
 * each call sends one event.
 */
package com.norbeto.analytics.issue_selection

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.analytics.ParameterBuilder
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class IssueSelectionAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {

    /**
     * These strings are sent unchanged as event names, so renaming one changes what is recorded.
     */
    companion object {
        //Screen View Events
        private const val SCREEN_VIEW = "plan_issue_selection"
        //Interaction Events
        private const val INTERACTION_EVENT_ISSUE_SELECTION_TYPE = "plan_issue_selection_type"
        private const val INTERACTION_EVENT_ISSUE_SELECTION_CONTINUE = "plan_issue_selection_continue"
        private const val INTERACTION_EVENT_ISSUE_SELECTION_BACK = "plan_issue_selection_back"
    }

    //Screen View Events
    fun logScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_VIEW))
    }
    //Interaction Events
    fun logPlanIssueSelection(issueType: String) {
        // This is the only event here with a parameter: the caller's issueType is sent as is under
        // the key issue_selected.
        analyticsRepository.sendEvent(
            LogInteractionEvent(INTERACTION_EVENT_ISSUE_SELECTION_TYPE,
                ParameterBuilder().addParam("issue_selected", issueType))
        )
    }

    fun logPlanIssueContinue() {
        analyticsRepository.sendEvent(LogInteractionEvent(INTERACTION_EVENT_ISSUE_SELECTION_CONTINUE))
    }

    fun logBack() {
        analyticsRepository.sendEvent(LogInteractionEvent(INTERACTION_EVENT_ISSUE_SELECTION_BACK))
    }
}
