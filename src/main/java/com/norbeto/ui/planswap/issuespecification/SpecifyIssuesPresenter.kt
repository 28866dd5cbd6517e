/*
 * Drives the issue specification step: shows the chosen issues, writes each subtype pick or
 * free-text description onto that issue's specification, and toggles the continue button to match.
 * The Issue objects are changed in place, and the same list goes to location selection on submit.
 */
package com.norbeto.ui.planswap.issuespecification

import com.norbeto.common.mvp.Presenter
import com.norbeto.data.Issue
import com.norbeto.data.IssueDescription
import com.norbeto.data.IssueSubtype
import com.norbeto.data.IssueSubtypeList

class SpecifyIssuesPresenter(
    view: SpecifyIssuesView,
    private val selectedIssues: List<Issue>,
) : Presenter<SpecifyIssuesView>(view) {

    fun viewCreated() {
        mvpView.displaySelectedIssueCards(selectedIssues)
    }

    fun submit() {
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

    /**
     * Requires an IssueSubtypeList specification; any other kind makes the cast throw.
     */
    private fun selectSubtype(
        issue: Issue,
        subtype: IssueSubtype
    ) {
        (issue.specification as IssueSubtypeList).selectItem(subtype)
        mvpView.enableContinueButton()
    }

    private fun deselectSubtype(
        issue: Issue,
        subtype: IssueSubtype
    ) {
        (issue.specification as IssueSubtypeList).deselectItem(subtype)

        // Only this issue's list is checked, so emptying it disables continue even when another
        // issue still has picks.
        if ((issue.specification as IssueSubtypeList).selected.isEmpty()) {
            mvpView.disableContinueButton()
        }
    }

    fun updateOtherIssuesDescription(
        issue: Issue,
        description: String,
    ) {
        (issue.specification as IssueDescription).text = description

        // Whitespace-only text such as "  " counts as blank and disables continue.
        if (description.isNotBlank()) {
            mvpView.enableContinueButton()
        } else {
            mvpView.disableContinueButton()
        }
    }

    /**
     * Empties subtype lists and descriptions on every selected issue, leaves other specification
     * kinds alone, and does not touch the button state.
     */
    fun clearIssueSpecification() {
        selectedIssues.forEach { issue ->
            when (val issueSpecification = issue.specification) {
                is IssueSubtypeList -> {
                    issueSpecification.selected.clear()
                }
                is IssueDescription -> {
                    issueSpecification.text = ""
                }
                else -> {}
            }
        }
    }
}
