/*
 * Adds loader control and the two places to go after booking, home or confirmation, to the swap
 * overview view contract.
 */
package com.norbeto.ui.planswap.summary

import com.norbeto.ui.swapoverview.SwapOverviewMvpView

interface SummaryView : SwapOverviewMvpView {

    fun showLoader()

    fun hideLoader()

    fun navigateToHome()

    fun navigateToConfirmation()

}
