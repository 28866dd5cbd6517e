/*
 * Sends analytics events for the home screen: one screen view plus interaction events for its
 * buttons, banners and pop-ups. Each is a single `sendEvent` call on the injected
 * `AnalyticsRepository` with a fixed name and no parameters. `logFDView` is the only method that
 * chooses between two event names, based on its nullable argument. The others hold no logic, and
 * the class keeps no state.
 */
package com.norbeto.analytics.home

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class HomeAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {

    companion object {
        private const val SCREEN_VIEW = "home"
    }

    fun logScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_VIEW))
    }

    fun logPlanAppointment() {
        analyticsRepository.sendEvent(LogInteractionEvent("home_plan_appointment"))
    }

    fun logNeedHelp() {
        analyticsRepository.sendEvent(LogInteractionEvent("home_need_help"))
    }

    fun logSelectSubscriptionImage() {
        analyticsRepository.sendEvent(LogInteractionEvent("home_change_subscription"))
    }

    fun logMissedPaymentBannerPay() {
        analyticsRepository.sendEvent(LogInteractionEvent("home_invoice_pay"))
    }

    fun logShowOfferAppliedPopUpSuccess() {
        analyticsRepository.sendEvent(LogInteractionEvent("home_discount_success_pop_up"))
    }

    fun logAppointmentPlannedPopUpSuccess() {
        analyticsRepository.sendEvent(LogInteractionEvent("home_appointment_planned_success_pop_up"))
    }

    fun logResubscribe() {
        analyticsRepository.sendEvent(LogInteractionEvent("home_resubscribe"))
    }

    /**
     * Only an explicit true sends `fd_appointment_view`; both false and null fall through to
     * `fd_view`, so an unknown value is counted the same as not scheduled.
     */
    fun logFDView(isFirstDeliveryScheduled: Boolean?) {
        if (isFirstDeliveryScheduled == true) {
            analyticsRepository.sendEvent(LogInteractionEvent("fd_appointment_view"))
        } else {
            analyticsRepository.sendEvent(LogInteractionEvent("fd_view"))
        }
    }

    /**
     * This event has a different name from the one `logMissedPaymentBannerPay` sends, so showing
     * the banner and pressing pay are counted apart.
     */
    fun logMissedPaymentBanner() {
        analyticsRepository.sendEvent(LogInteractionEvent("missed_payment_banner"))
    }

    fun logWinterCheckupBanner() {
        analyticsRepository.sendEvent(LogInteractionEvent("winter_checkup_banner"))
    }

    fun logSpringCheckupBanner() {
        analyticsRepository.sendEvent(LogInteractionEvent("spring_checkup_banner"))
    }
}
