/*
 * Callbacks the store info presenter uses, plus inherited error display.
 */
package com.norbeto.ui.retailstore.info

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpView

interface RetailStoreInfoView : MvpView, MvpErrorView {
    fun onSwapStoreInfoListed(swapStore: SwapStoreInfoViewModel)
}
