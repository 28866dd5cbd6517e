/*
 * A function object that forwards each new description text to the view model's updateDescription.
 */
package com.norbeto.presentation.ui.get_help.sub_issue

internal class BikeSubIssueSelectionRouteUpdateDescription(private val viewModel: BikeSubIssueSelectionViewModel) :
    (String) -> Unit {
    override fun invoke(description: String) = viewModel.updateDescription(description)
}
