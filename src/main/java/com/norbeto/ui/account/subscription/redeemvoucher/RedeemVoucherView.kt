/*
 * Callbacks the presenter uses to drive the voucher screen, adding button, success and inline
 * error control to the shared loader and error views.
 */
package com.norbeto.ui.account.subscription.redeemvoucher

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpLoaderView

interface RedeemVoucherView : MvpLoaderView, MvpErrorView{
    fun enableRedeemButton()
    fun disableRedeemButton()
    fun showRedeemVoucherSuccess(formattedAmount: String)
    fun showInvalidVoucherError()
    fun hideInvalidVoucherError()
}
