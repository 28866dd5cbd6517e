/*
 * Sends the redeem voucher analytics through AnalyticsTracker: a screen view and a confirm-button
 * CTA event, each under a fixed name.
 */
package com.norbeto.presentation.ui.account.subscription.redeemvoucher

import com.norbeto.analytics.AnalyticsTracker
import javax.inject.Inject

class RedeemVoucherTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {
    fun trackRedeemVoucherScreen() {
        analyticsTracker.trackScreen(REDEEM_VOUCHER_SCREEN)
    }

    fun trackRedeemVoucherClicked() {
        analyticsTracker.trackCtaEvent(REDEEM_VOUCHER_CLICKED)
    }

    companion object {
        private const val REDEEM_VOUCHER_SCREEN = "redeem_voucher_screen"
        private const val REDEEM_VOUCHER_CLICKED = "redeem_voucher_confirm_cta"
    }
}
