/*
 * Reports the drop-off start screen and its discount-offer bottom sheet to analytics. Each method
 * sends one event with a fixed name through the injected AnalyticsRepository. The methods share no
 * state and can be called in any order.
 */
package com.norbeto.analytics.cancel_subscription

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository

import javax.inject.Inject

class CancelSubscriptionStartAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {

    fun logScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_VIEW))
    }

    fun logBack() {
        analyticsRepository.sendEvent(LogInteractionEvent("drop_off_start_back"))
    }

    fun logStartPlanAppointment() {
        analyticsRepository.sendEvent(LogInteractionEvent("drop_off_start_plan_appointment"))
    }

    fun logCallHelpdesk() {
        analyticsRepository.sendEvent(LogInteractionEvent("drop_off_call_helpdesk"))
    }

    /**
     * Although named as a screen view, this sends a LogInteractionEvent rather than a
     * LogScreenEvent.
     */
    fun logDiscountOfferBottomSheetScreenView() {
        analyticsRepository.sendEvent(LogInteractionEvent("discount_offer_screen"))
    }

    fun logCloseBottomSheet() {
        analyticsRepository.sendEvent(LogInteractionEvent("discount_offer_close"))
    }

    /**
     * The bottom-sheet methods all use the discount_offer prefix, so the sheet's events can be
     * grouped by name.
     */
    fun logBottomSheetGetTheOffer() {
        analyticsRepository.sendEvent(LogInteractionEvent("discount_offer_get_offer"))
    }

    fun logBottomSheetNoThankYou() {
        analyticsRepository.sendEvent(LogInteractionEvent("discount_offer_no_thank_you"))
    }

    companion object {
        private const val SCREEN_VIEW = "drop_off_start"
    }
}
