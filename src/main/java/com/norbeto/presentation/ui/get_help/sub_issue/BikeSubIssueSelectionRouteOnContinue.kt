/*
 * A function object that forwards a no-argument call to the view model's onContinue.
 */
package com.norbeto.presentation.ui.get_help.sub_issue

internal class BikeSubIssueSelectionRouteOnContinue(private val viewModel: BikeSubIssueSelectionViewModel) :
    () -> Unit {
    override fun invoke() = viewModel.onContinue()
}
