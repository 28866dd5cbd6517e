/*
 * Contract the presenter drives: show issue cards, toggle the continue button, and pass the issues
 * onward.
 */
package com.norbeto.ui.planswap.issuespecification

import com.norbeto.common.mvp.MvpView
import com.norbeto.data.Issue

interface SpecifyIssuesView : MvpView {

    fun displaySelectedIssueCards(issues: List<Issue>)

    fun enableContinueButton()

    fun disableContinueButton()

    fun navigateToLocationSelection(selectedIssues: List<Issue>)
}
