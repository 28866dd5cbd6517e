/*
 * Declares what AccountPresenter may ask of the account screen: navigation targets and the
 * subscription bottom sheet, plus loader and error display through its parent interfaces.
 */
package com.norbeto.ui.account

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpLoaderView
import com.norbeto.ui.selectsubscription.bottomsheet.adapter.Subscription

interface AccountView : MvpLoaderView, MvpErrorView {
    fun navigateToHome()
    fun navigateToProfile()
    fun navigateToChangePassword()
    fun navigateToNotificationSettings()
    fun navigateToChangePayment(url: String)
    fun navigateToRedeemVoucher()
    fun navigateToInvoices()
    fun openBottomSheet()
    fun setSubscriptions(subscriptions: List<Subscription>)
    /**
     * Receives null when the selected subscription has no assets.
     */
    fun showSelectedSubscriptionImageUrl(selectedSubscriptionImageUrl: String?)
}
