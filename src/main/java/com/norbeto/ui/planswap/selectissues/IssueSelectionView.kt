/*
 * Contract for the issue selection screen: show the issue list, toggle the continue button, and
 * navigate to a lost-item flow or to issue specification.
 */
package com.norbeto.ui.planswap.selectissues

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpView
import com.norbeto.data.Issue
import com.norbeto.ui.lost.MissingItem

interface IssueSelectionView : MvpView, MvpErrorView {
    fun navigateToLost(missingItem: MissingItem)
    fun navigateToIssueSpecification(issues: List<Issue>)
    fun displayIssues(issues: List<Issue>)
    fun showContinueButton()
    fun hideContinueButton()
}
