/*
 * Lost-item screen contract: one display call per MissingItem, plus navigation with chosen issues.
 */
package com.norbeto.ui.lost

import com.norbeto.common.mvp.MvpView
import com.norbeto.data.Issue

interface LostView: MvpView {
    fun displayBikeMissingInfo()
    fun displayKeyMissingInfo()
    fun navigateToSearchSwapLocation(selectedIssues: List<Issue>)
}
