/*
 * Reports analytics for a sub-issue selection screen: a screen view, continue and back
 * interactions, and one event that carries the chosen sub-issues. Each method sends a single event
 * through the injected `AnalyticsRepository` and keeps no state between calls.
 */
package com.norbeto.analytics.get_help.sub_issue

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.analytics.ParameterBuilder
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class BikeSubIssuesAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {

    companion object {
        private const val SCREEN_VIEW = "get_help_sub_issue_selection"
    }

    fun logScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_VIEW))
    }

    fun logContinue() {
        analyticsRepository.sendEvent(LogInteractionEvent("get_help_sub_select_type_continue"))
    }

    fun logBack() {
        analyticsRepository.sendEvent(LogInteractionEvent("get_help_sub_issue_select_type_back"))
    }

    /**
     * The list becomes one string through Kotlin's `List.toString()`, so a list of `a` and `b` is
     * sent as "[a, b]" and an empty list as "[]". The parameter therefore holds one text value,
     * not separate entries.
     */
    fun logSelectedSubIssues(subIssueType: List<String>) {
        analyticsRepository.sendEvent(
            LogInteractionEvent(
                "get_help_sub_issue_select_type",
                params = ParameterBuilder().addParam(
                    "sub_issue_selected",
                    "$subIssueType"
                )
            )
        )
    }
}
