/*
 * Keeps the issues being specified and writes the user's card input straight into each issue's
 * specification, either a subtype selection list or free text. Each change is logged through the
 * analytics dispatcher, and the presenter tells the view whether continuing is allowed.
 * selectedIssues must be assigned before viewCreated, submit or clearIssueSpecification runs.
 */
package com.norbeto.presentation.ui.planswap.issuespecification

import com.norbeto.analytics.sub_issue_selection.SubIssueSelectionAnalyticsDispatcher
import com.norbeto.common.mvp.Presenter
import com.norbeto.data.Issue
import com.norbeto.data.IssueDescription
import com.norbeto.data.IssueSubtype
import com.norbeto.data.IssueSubtypeList
import javax.inject.Inject

class SpecifyIssuesPresenter @Inject constructor(view: SpecifyIssuesView, private val analyticsDispatcher: SubIssueSelectionAnalyticsDispatcher) :
    Presenter<SpecifyIssuesView>(view) {
    /**
     * Assigned by the activity from its intent. Reading it before that throws.
     */
    lateinit var selectedIssues: List<Issue>

    fun onResume() {
        analyticsDispatcher.logScreenView()
    }

    fun onBackButton() {
        analyticsDispatcher.logBack()
    }

    fun viewCreated() {
        mvpView.displaySelectedIssueCards(selectedIssues)
    }

    fun submit() {
        analyticsDispatcher.logPlanSubIssueContinue()
        mvpView.navigateToLocationSelection(selectedIssues)
    }

    fun changeSubtypeSelection(
        issue: Issue,
        subtype: IssueSubtype,
        selected: Boolean
    ) {
        if (selected) {
            selectSubtype(issue, subtype)
        } else {
            deselectSubtype(issue, subtype)
        }
    }

    private fun selectSubtype(issue: Issue, subtype: IssueSubtype) {
        analyticsDispatcher.logPlanSubIssueSelected(subtype.name)
        (issue.specification as IssueSubtypeList).selectItem(subtype)
        mvpView.enableContinueButton()
    }

    private fun deselectSubtype(issue: Issue, subtype: IssueSubtype) {
        (issue.specification as IssueSubtypeList).deselectItem(subtype)
        // The button locks only when none of this issue's subtypes remain selected. Deselecting
        // one of two selected subtypes keeps it enabled.
        if ((issue.specification as IssueSubtypeList).selected.isEmpty()) {
            mvpView.disableContinueButton()
        }
    }

    fun updateOtherIssuesDescription(
        issue: Issue,
        description: String
    ) {
        // Logged on every description change under the fixed label "OTHER", not once per card.
        analyticsDispatcher.logPlanSubIssueSelected("OTHER")
        (issue.specification as IssueDescription).text = description
        // Whitespace-only text counts as empty and locks the button.
        if (description.isNotBlank()) {
            mvpView.enableContinueButton()
        } else {
            mvpView.disableContinueButton()
        }
    }

    /**
     * Specifications of any other type are left unchanged.
     */
    fun clearIssueSpecification() {
        selectedIssues.forEach { issue ->
            when (val specification = issue.specification) {
                is IssueSubtypeList -> {
                    specification.selected.clear()
                }
                is IssueDescription -> {
                    specification.text = ""
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }
}
