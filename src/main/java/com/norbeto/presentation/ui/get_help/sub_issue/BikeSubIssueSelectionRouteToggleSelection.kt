/*
 * A function object that forwards the given index to the view model's toggleSelection.
 */
package com.norbeto.presentation.ui.get_help.sub_issue

internal class BikeSubIssueSelectionRouteToggleSelection(private val viewModel: BikeSubIssueSelectionViewModel) :
    (Int) -> Unit {
    override fun invoke(index: Int) = viewModel.toggleSelection(index)
}
