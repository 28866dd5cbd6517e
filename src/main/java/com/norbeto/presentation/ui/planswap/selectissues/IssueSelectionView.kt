/*
 * Contract the issue-selection presenter drives: showing the issue list, toggling the continue
 * button and the three navigations, plus the shared MVP error display.
 */
package com.norbeto.presentation.ui.planswap.selectissues

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpView
import com.norbeto.data.Issue
import com.norbeto.presentation.ui.lost.MissingItem

interface IssueSelectionView : MvpView, MvpErrorView {
    fun displayIssues(issues: List<Issue>)
    fun showContinueButton()
    fun hideContinueButton()
    fun navigateToIssueSpecification(issues: List<Issue>)
    fun navigateToLost(missingItem: MissingItem)
    fun navigateToNewKeyLostFlow()
}
