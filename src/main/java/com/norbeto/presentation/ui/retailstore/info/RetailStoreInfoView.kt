/*
 * Contract the store info presenter calls: it delivers the mapped store, and MvpErrorView supplies
 * the error displays.
 */
package com.norbeto.presentation.ui.retailstore.info

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpView

interface RetailStoreInfoView : MvpView, MvpErrorView {
    fun onSwapStoreInfoListed(swapStore: SwapStoreInfoViewModel)
}
