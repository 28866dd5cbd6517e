/*
 * Turns each account-screen interaction into a LogInteractionEvent with no parameters and passes
 * it to the repository's sendEvent. Every event name is the screen id "account" followed by a
 * suffix, so logProfileClicked sends "account_profile". The same repository and screen id are also
 * given to BaseAnalyticsDispatcher, whose behaviour is defined there. Each method call builds and
 * sends exactly one event and returns nothing.
 */
package com.norbeto.analytics.account

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.common.analytics.BaseAnalyticsDispatcher
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

/**
 * The repository is kept as a property here and is also passed to the base class, so both send
 * through the same instance.
 */
class AnalyticsAccountDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) : BaseAnalyticsDispatcher(analyticsRepository, SCREEN_VIEW) {

    fun logProfileClicked() {
        analyticsRepository.sendEvent(LogInteractionEvent(PROFILE))
    }

    fun logContract() {
        analyticsRepository.sendEvent(LogInteractionEvent(CONTRACT))
    }

    fun logChangePasswordClicked() {
        analyticsRepository.sendEvent(LogInteractionEvent(CHANGE_PASSWORD))
    }

    fun logChangePaymentClicked() {
        analyticsRepository.sendEvent(LogInteractionEvent(CHANGE_PAYMENT))
    }

    /**
     * Sends "account_add_voucher", whose name does not contain "redeem".
     */
    fun logRedeemVoucherClicked() {
        analyticsRepository.sendEvent(LogInteractionEvent(ADD_VOUCHER))
    }

    fun logInvoicesClicked() {
        analyticsRepository.sendEvent(LogInteractionEvent(INVOICES))
    }

    fun logNotificationSettingsClicked() {
        analyticsRepository.sendEvent(LogInteractionEvent(NOTIFICATION_SETTINGS))
    }

    /**
     * Sends "account_change_password_success"; the constant's BANNER part does not appear in the
     * string.
     */
    fun logChangePasswordSuccess() {
        analyticsRepository.sendEvent(LogInteractionEvent(CHANGE_PASSWORD_BANNER_SUCCESS))
    }

    /**
     * Sends "account_edit_notifications_success", following the same success naming as the
     * password change.
     */
    fun logEditNotificationSettingsSuccess() {
        analyticsRepository.sendEvent(LogInteractionEvent(EDIT_NOTIFICATION_BANNER_SUCCESS))
    }

    fun logDeleteAccountClicked() {
        analyticsRepository.sendEvent(LogInteractionEvent(DELETE_ACCOUNT))
    }

    fun logReferralClicked() {
        analyticsRepository.sendEvent(LogInteractionEvent(REFERRAL))
    }

    fun logCancelSubscription() {
        analyticsRepository.sendEvent(LogInteractionEvent(CANCEL_SUBSCRIPTION))
    }

    /**
     * Sends "account_missing_bike".
     */
    fun logDorleNo() {
        analyticsRepository.sendEvent(LogInteractionEvent(MISSING_BIKE))
    }

    fun logHelp() {
        analyticsRepository.sendEvent(LogInteractionEvent(HELP))
    }

    /**
     * Sends "account_log_out".
     */
    fun logUserLogout() {
        analyticsRepository.sendEvent(LogInteractionEvent(USER_LOGOUT))
    }

    fun logPrivacyPolicyClicked() {
        analyticsRepository.sendEvent(LogInteractionEvent(PRIVACY_POLICY))
    }

    fun logReferralBannerClicked() {
        analyticsRepository.sendEvent(LogInteractionEvent(REFERRAL_BANNER))
    }

    /**
     * All 17 names share the "account_" prefix and are distinct, so each handler maps to its own
     * event. Changing SCREEN_VIEW renames all of them and also changes the screen id given to the
     * base class.
     */
    companion object {
        private const val SCREEN_VIEW = "account"
        private const val PROFILE = "${SCREEN_VIEW}_profile"
        private const val CONTRACT = "${SCREEN_VIEW}_contract"
        private const val CHANGE_PASSWORD = "${SCREEN_VIEW}_change_password"
        private const val CHANGE_PASSWORD_BANNER_SUCCESS = "${SCREEN_VIEW}_change_password_success"
        private const val CHANGE_PAYMENT = "${SCREEN_VIEW}_change_payment"
        private const val ADD_VOUCHER = "${SCREEN_VIEW}_add_voucher"
        private const val INVOICES = "${SCREEN_VIEW}_invoices"
        private const val NOTIFICATION_SETTINGS = "${SCREEN_VIEW}_notifications"
        private const val EDIT_NOTIFICATION_BANNER_SUCCESS = "${SCREEN_VIEW}_edit_notifications_success"
        private const val DELETE_ACCOUNT = "${SCREEN_VIEW}_delete"
        private const val REFERRAL = "${SCREEN_VIEW}_referral"
        private const val CANCEL_SUBSCRIPTION = "${SCREEN_VIEW}_cancel_subscription"
        private const val MISSING_BIKE = "${SCREEN_VIEW}_missing_bike"
        private const val HELP = "${SCREEN_VIEW}_help"
        private const val USER_LOGOUT = "${SCREEN_VIEW}_log_out"
        private const val PRIVACY_POLICY = "${SCREEN_VIEW}_privacy_policy"
        private const val REFERRAL_BANNER = "${SCREEN_VIEW}_referral_banner"
    }
}
