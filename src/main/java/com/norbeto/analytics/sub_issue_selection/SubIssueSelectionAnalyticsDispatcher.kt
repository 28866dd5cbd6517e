package com.norbeto.analytics.sub_issue_selection

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.analytics.ParameterBuilder
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class SubIssueSelectionAnalyticsDispatcher @Inject constructor(private val analyticsRepository: AnalyticsRepository) {

	/**
	 * Logs an event with the screen name "plan_sub_issue_selection" when the user opens the screen.
	 */
	fun logScreenView() {
		analyticsRepository.sendEvent(LogScreenEvent(SCREEN_VIEW))
	}

	/**
	 * Logs an event with the name "plan_sub_issue_selection_type" when the user selects a sub issue option.
	 */
	fun logPlanSubIssueSelected(subIssueType: String) {
		// subIssueType goes under the "sub_issue_selected" key with no mapping here, so the
		// caller's string decides the logged value.
		analyticsRepository.sendEvent(
			LogInteractionEvent(
				"plan_sub_issue_selection_type",
				ParameterBuilder().addParam("sub_issue_selected", subIssueType)
			)
		)
	}

	/**
	 * Logs an event with the name "plan_sub_issue_selection_type_back" when the user goes back.
	 */
	fun logBack() {
		// The back and continue names carry the "_type" part while the screen name does not;
		// queries must use these literals.
		analyticsRepository.sendEvent(LogInteractionEvent("plan_sub_issue_selection_type_back"))
	}

	/**
	 * Logs an event with the name "plan_sub_issue_selection_type_continue" when the user clicks the continue button.
	 */
	fun logPlanSubIssueContinue() {
		analyticsRepository.sendEvent(LogInteractionEvent("plan_sub_issue_selection_type_continue"))
	}

	companion object {
		private const val SCREEN_VIEW = "plan_sub_issue_selection"
	}
}
