/*
 * Sends the delete-account flow's analytics events through the injected AnalyticsRepository: one
 * screen view, plus interaction events for back navigation, the confirmation pop-up and three
 * error dialogs (generic, bike not returned, active subscription). Each method builds a new event
 * and passes it straight to sendEvent. The class keeps no state, so callers may invoke the methods
 * in any order, and each call sends exactly one event.
 */
package com.norbeto.analytics.account.delete

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class DeleteAccountAnalyticsDispatcher @Inject constructor(private val analyticsRepository: AnalyticsRepository) {

    fun logDeleteAccountScreenView() {
        // This is the only screen event, and it reuses SCREEN_NAME, while every interaction method
        // passes its event name as a literal string.
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_NAME))
    }

    fun logDeleteAccountBack() {
        analyticsRepository.sendEvent(LogInteractionEvent("delete_account_back"))
    }

    /**
     * Sends "delete_account_tap"; the pop-up being shown is logged separately by
     * logDeleteAccountPopUpConfirmationShow.
     */
    fun logDeleteAccountPopUpConfirmation() {
        analyticsRepository.sendEvent(LogInteractionEvent("delete_account_tap"))
    }

    fun logDeleteAccountPopUpConfirmationShow() {
        analyticsRepository.sendEvent(LogInteractionEvent("pop_up_delete_confirmation"))
    }

    /**
     * The confirm and cancel methods record the pop-up's two answers, each under its own event
     * name.
     */
    fun logDeleteAccountPopUpConfirm() {
        analyticsRepository.sendEvent(LogInteractionEvent("delete_account_pop_up_confirm_delete_yes"))
    }

    fun logDeleteAccountPopUpConfirmationCancel() {
        analyticsRepository.sendEvent(LogInteractionEvent("delete_account_pop_up_confirm_cancel"))
    }

    fun logDeleteAccountGenericError() {
        analyticsRepository.sendEvent(LogInteractionEvent("delete_account_generic_error"))
    }

    fun logDeleteAccountGenericErrorRetry() {
        analyticsRepository.sendEvent(LogInteractionEvent("delete_account_generic_error_retry"))
    }

    fun logDeleteAccountGenericErrorCallHelpDesk() {
        analyticsRepository.sendEvent(LogInteractionEvent("delete_account_generic_call_help_desk"))
    }

    fun logDeleteAccountGenericErrorClose() {
        analyticsRepository.sendEvent(LogInteractionEvent("delete_account_generic_close"))
    }

    fun logDeleteAccountBikeNotReturnedError() {
        analyticsRepository.sendEvent(LogInteractionEvent("delete_account_bike_not_returned_error"))
    }

    fun logDeleteAccountBikeNotReturnedClose() {
        analyticsRepository.sendEvent(LogInteractionEvent("delete_account_bike_not_returned_close"))
    }

    fun logDeleteAccountBikeNotReturnedCallHelpDesk() {
        analyticsRepository.sendEvent(LogInteractionEvent("delete_account_bike_not_returned_call"))
    }

    fun logDeleteAccountActiveSubscriptionError() {
        analyticsRepository.sendEvent(LogInteractionEvent("delete_account_active_subscription_error"))
    }

    fun logDeleteAccountActiveSubscriptionCancelSubscription() {
        analyticsRepository.sendEvent(LogInteractionEvent("delete_account_subscription_error_cancel"))
    }

    fun logDeleteAccountActiveSubscriptionClose() {
        analyticsRepository.sendEvent(LogInteractionEvent("delete_account_subscription_close"))
    }

    companion object {
        /**
         * A public constant; the screen view event above is sent under this name.
         */
        const val SCREEN_NAME = "delete_account"
    }
}
