/*
 * A view gets the opening time rows and the store info model through separate calls, plus the
 * error methods of MvpErrorView.
 */
package com.norbeto.ui.retailstore.openingHours

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpView

interface OpeningHoursView : MvpView, MvpErrorView {

    fun onOpeningTimesListed(timeList: List<OpeningHoursListItem>)

    fun onRetailStoreInfoListed(storeInfo: RetailStoreInfoViewModel)
}
