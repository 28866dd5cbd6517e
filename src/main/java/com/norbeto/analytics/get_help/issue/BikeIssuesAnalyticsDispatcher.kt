/*
 * Sends analytics for the bike issue selection step of get help: one screen view plus continue,
 * back and selected-issue interaction events, each built and passed straight to the injected
 * repository with no state beyond the screen constant.
 */
package com.norbeto.analytics.get_help.issue

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.analytics.ParameterBuilder
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class BikeIssuesAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {
    companion object {
        private const val SCREEN_VIEW = "get_help_plan_issue_selection"
    }

    fun logScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_VIEW))
    }

    fun logContinue() {
        analyticsRepository.sendEvent(
            LogInteractionEvent("get_help_select_type_continue")
        )
    }

    fun logBack() {
        analyticsRepository.sendEvent(
            LogInteractionEvent("get_help_select_type_back")
        )
    }

    fun logSelectedIssue(issueType: List<String>) {
        analyticsRepository.sendEvent(
            LogInteractionEvent(
                "get_help_select_type",
                ParameterBuilder()
                    .addParam("issue_selected", issueType.toString())
            )
        )
    }
}
