/*
 * Screen contract for the summary step on top of the shared swap overview view: flow-state text,
 * loader toggling and the two exit destinations.
 */
package com.norbeto.presentation.ui.planswap.summary

import com.norbeto.data.models.UiFlowState
import com.norbeto.presentation.ui.swapoverview.SwapOverviewMvpView

interface SummaryView : SwapOverviewMvpView {

    fun setupStateSpecificText(state: UiFlowState)
    fun hideLoader()
    fun showLoader()

    fun navigateToConfirmation()
    fun navigateToHome()
}
