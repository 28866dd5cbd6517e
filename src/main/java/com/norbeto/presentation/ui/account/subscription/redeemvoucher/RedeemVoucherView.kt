/*
 * Defines what the presenter may ask of the redeem screen, adding button, success and inline-error
 * calls to the shared loader and error contracts.
 */
package com.norbeto.presentation.ui.account.subscription.redeemvoucher

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpLoaderView

interface RedeemVoucherView : MvpLoaderView, MvpErrorView {
    fun enableRedeemButton()
    fun disableRedeemButton()
    fun showRedeemVoucherSuccess(formattedAmount: String)
    fun showInvalidVoucherError()
    fun hideInvalidVoucherError()
}
