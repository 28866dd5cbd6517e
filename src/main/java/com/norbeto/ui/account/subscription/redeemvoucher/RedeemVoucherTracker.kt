/*
 * Sends the redeem voucher screen's analytics through the injected AnalyticsTracker: a screen
 * event on each resume and a call-to-action event on each redeem tap.
 */
package com.norbeto.ui.account.subscription.redeemvoucher

import com.norbeto.analytics.AnalyticsTracker
import javax.inject.Inject

class RedeemVoucherTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker) {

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
