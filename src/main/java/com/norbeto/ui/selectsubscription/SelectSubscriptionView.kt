/*
 * Screen contract: loader and error states are inherited; this adds showing the mixed item list
 * and navigating home.
 */
package com.norbeto.ui.selectsubscription

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpLoaderView
import com.norbeto.ui.selectsubscription.adapter.SelectSubscriptionItem

interface SelectSubscriptionView : MvpLoaderView, MvpErrorView {

    fun showSelectSubscriptions(selectSubscriptionItems: List<SelectSubscriptionItem>)

    fun navigateToHome()
}
