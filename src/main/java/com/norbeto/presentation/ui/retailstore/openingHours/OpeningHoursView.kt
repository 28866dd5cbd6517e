/*
 * Contract for the opening-hours screen. It receives the weekly rows, the store details, and
 * errors through MvpErrorView.
 */
package com.norbeto.presentation.ui.retailstore.openingHours

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpView

interface OpeningHoursView : MvpView, MvpErrorView {

    fun onOpeningTimesListed(timeList: List<OpeningHoursListItem>)
    fun onRetailStoreInfoListed(storeInfo: RetailStoreInfoViewModel)
}
