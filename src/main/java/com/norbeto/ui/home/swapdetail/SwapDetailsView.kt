/*
 * Adds loader, navigation and cancellation dialog callbacks to the swap overview view for
 * SwapDetailsPresenter.
 */
package com.norbeto.ui.home.swapdetail

import com.norbeto.ui.swapoverview.SwapOverviewMvpView

interface SwapDetailsView : SwapOverviewMvpView {
    fun showLoader()
    fun hideLoader()
    fun navigateToHome()
    fun showCancelConfirmationDialog()
    fun showCancellationTimeExceeded()
    fun showCancellationFailedDialog()
}
