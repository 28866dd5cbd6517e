/*
 * Turns account-screen events into analytics calls. The screen view goes through trackScreen, and
 * every click or success event goes through trackCtaEvent, each with a fixed event name from the
 * companion object. The class holds no state beyond the injected tracker, so its methods can be
 * called in any order.
 */
package com.norbeto.ui.account

import com.norbeto.analytics.AnalyticsTracker

import javax.inject.Inject

class AccountTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker) {

    fun trackAccountScreen() {
        analyticsTracker.trackScreen(ACCOUNT_SCREEN)
    }

    fun trackSelectSubscriptionImageClicked() {
        analyticsTracker.trackCtaEvent(SELECT_SUBSCRIPTION_IMAGE_CLICKED)
    }

    fun trackProfileClicked() {
        analyticsTracker.trackCtaEvent(PROFILE_CLICKED)
    }

    fun trackChangePasswordClicked() {
        analyticsTracker.trackCtaEvent(CHANGE_PASSWORD_CLICKED)
    }

    fun trackChangePaymentClicked() {
        analyticsTracker.trackCtaEvent(CHANGE_PAYMENT_CLICKED)
    }

    fun trackRedeemVoucherClicked() {
        analyticsTracker.trackCtaEvent(REDEEM_VOUCHER_CLICKED)
    }

    fun trackInvoicesClicked() {
        analyticsTracker.trackCtaEvent(INVOICES_CLICKED)
    }

    fun trackNotificationClicked() {
        analyticsTracker.trackCtaEvent(NOTIFICATION_CLICKED)
    }

    fun trackChangePasswordSuccess() {
        analyticsTracker.trackCtaEvent(CHANGE_PASSWORD_SUCCESS)
    }

    fun trackEditNotificationSettingsSuccess() {
        analyticsTracker.trackCtaEvent(EDIT_NOTIFICATION_SETTINGS_SUCCESS)
    }

    /**
     * These strings are the names the analytics side receives, so renaming a constant changes
     * nothing there, but changing a value changes the reported event. The two success events carry
     * no account_ prefix.
     */
    companion object {
        private const val PROFILE_CLICKED = "account_profile_cta"
        private const val CHANGE_PASSWORD_CLICKED = "account_change_password_cta"
        private const val CHANGE_PAYMENT_CLICKED = "account_change_payment_cta"
        /**
         * The redeem-voucher click is reported under an add-voucher event name.
         */
        private const val REDEEM_VOUCHER_CLICKED = "account_add_voucher_cta"
        private const val INVOICES_CLICKED = "account_invoices_cta"
        private const val NOTIFICATION_CLICKED = "account_notifications_cta"
        private const val SELECT_SUBSCRIPTION_IMAGE_CLICKED = "account_change_subscription_cta"
        private const val ACCOUNT_SCREEN = "account_screen"
        private const val EDIT_NOTIFICATION_SETTINGS_SUCCESS = "notifications_success"
        private const val CHANGE_PASSWORD_SUCCESS = "change_password_success"
    }
}
