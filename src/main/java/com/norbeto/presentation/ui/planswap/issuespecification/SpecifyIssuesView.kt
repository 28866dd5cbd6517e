package com.norbeto.presentation.ui.planswap.issuespecification

import com.norbeto.common.mvp.MvpView
import com.norbeto.data.Issue

/**
 * The presenter calls these to show issue cards, move to location selection and toggle the
 * continue button.
 */
interface SpecifyIssuesView : MvpView {
    fun displaySelectedIssueCards(issues: List<Issue>)
    fun navigateToLocationSelection(selectedIssues: List<Issue>)
    fun enableContinueButton()
    fun disableContinueButton()
}
