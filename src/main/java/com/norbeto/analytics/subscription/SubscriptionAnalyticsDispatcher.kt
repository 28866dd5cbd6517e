package com.norbeto.analytics.subscription

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.analytics.ParameterBuilder
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

/**
 * Each call sends one event and nothing is stored, so repeated UI callbacks log repeatedly.
 */
class SubscriptionAnalyticsDispatcher @Inject constructor(private val analyticsRepository: AnalyticsRepository) {

    /**
     * Logs an event with the screen name "select_subscription" when the user opens the screen.
     */
    fun logSelectSubscriptionScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_NAME))
    }

    /**
     * Logs an event with the name "select_subscription_select" when the user selects a subscription option.
     */
    fun logSelectSubscriptionSelect(subscriptionId: String) {
        // The id goes under "selected_subscription_id" here but under "change_subscription_id" for
        // the bottom sheet, so the two places stay apart by key.
        analyticsRepository.sendEvent(
            LogInteractionEvent(
                "select_subscription_select",
                ParameterBuilder().addParam("selected_subscription_id", subscriptionId)
            )
        )
    }

    /**
     * Logs an event with the screen name "change_subscription_bottom_sheet" when the change subscription bottom sheet is shown.
     */
    fun logChangeSubscriptionBottomSheetScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(BOTTOM_SHEET_SCREEN_NAME))
    }

    /**
     * Logs an event with the name "change_subscription_select" when the user selects a subscription option in the change subscription bottom sheet.
     */
    fun logChangeSubscriptionSelect(subscriptionId: String) {
        // Same kind of id as the select screen, but a different key and event name; keep them
        // separate when reading or renaming.
        analyticsRepository.sendEvent(
            LogInteractionEvent(
                "change_subscription_select",
                ParameterBuilder().addParam("change_subscription_id", subscriptionId)
            )
        )
    }

    /**
     * Logs an event with the name "change_subscription_cancel" when the user dismisses the change subscription bottom sheet.
     */
    fun logDismissBottomSheet() {
        // Dismissing the bottom sheet logs "change_subscription_cancel", which is distinct from
        // the "cancel_subscription" screen and its events below.
        analyticsRepository.sendEvent(LogInteractionEvent("change_subscription_cancel"))
    }

    /**
     * Logs an event with the screen name "subscription" when the user opens the screen.
     */
    fun logSubscriptionScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SUBSCRIPTION_SCREEN_NAME))
    }

    /**
     * Logs an event with the name "subscription_back" when the user goes back.
     */
    fun logSubscriptionBack() {
        analyticsRepository.sendEvent(LogInteractionEvent("subscription_back"))
    }

    /**
     * Logs an event with the name "subscription_download_contract" when the user downloads the contract.
     */
    fun logDownloadContract() {
        analyticsRepository.sendEvent(LogInteractionEvent("subscription_download_contract"))
    }

    /**
     * Logs an event with the name "subscription_cancel_subscription" when the user clicks to cancel the subscription.
     */
    fun logCancelSubscription() {
        // This records the tap on the subscription screen; the cancellation dialog's confirm and
        // cancel have their own events below.
        analyticsRepository.sendEvent(LogInteractionEvent("subscription_cancel_subscription"))
    }

    /**
     * Logs an event with the screen name "cancel_subscription" when the user opens the screen.
     */
    fun logCancelSubscriptionScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(CANCEL_SUBSCRIPTION_SCREEN_NAME))
    }

    /**
     * Logs an event with the name "cancel_subscription_cancel" when the user clicks the cancel button.
     */
    fun logCancelSubscriptionClicked() {
        analyticsRepository.sendEvent(LogInteractionEvent("cancel_subscription_cancel"))
    }

    /**
     * Logs an event with the name "cancel_subscription_back" when the user goes back.
     */
    fun logCancelSubscriptionBack() {
        analyticsRepository.sendEvent(LogInteractionEvent("cancel_subscription_back"))
    }

    /**
     * Logs an event with the name "cancel_sub_cancel_dialog_confirm" when the user confirms the cancelation of the subscription.
     */
    fun logCancelSubscriptionCancelDialogConfirm() {
        // The dialog events use the shortened "cancel_sub_" prefix; the literal is the event name,
        // so keep it exactly.
        analyticsRepository.sendEvent(LogInteractionEvent("cancel_sub_cancel_dialog_confirm"))
    }

    /**
     * Logs an event with the name "cancel_sub_cancel_dialog_cancel" when the user dismisses the cancel subscription dialog.
     */
    fun logCancelSubscriptionCancelDialogCancel() {
        analyticsRepository.sendEvent(LogInteractionEvent("cancel_sub_cancel_dialog_cancel"))
    }

    /**
     * Logs an event with the name "reactivate_subscription_dialog_confirm" when the user confirms the reactivation of the subscription.
     */
    fun logReactivateSubscriptionDialogConfirm() {
        // No screen view is logged for the reactivation dialog here; only its confirm and cancel
        // choices are sent.
        analyticsRepository.sendEvent(LogInteractionEvent("reactivate_subscription_dialog_confirm"))
    }

    /**
     * Logs an event with the name "reactivate_subscription_dialog_cancel" when the user cancels the reactivation of the subscription.
     */
    fun logReactivateSubscriptionDialogCancel() {
        analyticsRepository.sendEvent(LogInteractionEvent("reactivate_subscription_dialog_cancel"))
    }

    /**
     * These screen names are private, so callers reach them only through the methods above.
     */
    companion object {
        private const val SCREEN_NAME = "select_subscription"
        private const val BOTTOM_SHEET_SCREEN_NAME = "change_subscription_bottom_sheet"
        private const val SUBSCRIPTION_SCREEN_NAME = "subscription"
        private const val CANCEL_SUBSCRIPTION_SCREEN_NAME = "cancel_subscription"
    }
}
