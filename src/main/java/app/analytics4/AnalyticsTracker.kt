/*
 * Sends home-screen and related analytics through the analytics repository. Each method sends
 * exactly one event with a fixed name and keeps no state. All methods send an interaction event
 * except trackHome, which sends a screen event. Only trackFdView chooses between two event names,
 * based on its argument.
 */
package app.analytics4

import com.norbeto.data.repositories.AnalyticsRepository
import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent

class AnalyticsTracker(
    private val analyticsRepository: AnalyticsRepository
) {

    fun trackAppointmentPlannedSuccessPopUp() {
        analyticsRepository.sendEvent(LogInteractionEvent("home_appointment_planned_success_pop_up"))
    }

    fun trackBikeNotLinkedView() {
        analyticsRepository.sendEvent(LogInteractionEvent("bike_not_linked_view"))
    }

    fun trackCancelledAppointmentButtonOpen() {
        analyticsRepository.sendEvent(LogInteractionEvent("home_cancelled_appointment_btn_open"))
    }

    fun trackCancelledAppointmentPopUpOpen() {
        analyticsRepository.sendEvent(LogInteractionEvent("home_cancelled_appointment_pop_up_open"))
    }

    /**
     * The flag is nullable, and only true selects the appointment event. For example, null and
     * false both send the plain fd_view event.
     */
    fun trackFdView(isFdAppointment: Boolean?) {
        if (isFdAppointment == true) {
            analyticsRepository.sendEvent(LogInteractionEvent("fd_appointment_view"))
        } else {
            analyticsRepository.sendEvent(LogInteractionEvent("fd_view"))
        }
    }

    fun trackMissedPaymentBanner() {
        analyticsRepository.sendEvent(LogInteractionEvent("missed_payment_banner"))
    }

    fun trackInvoicePay() {
        analyticsRepository.sendEvent(LogInteractionEvent("home_invoice_pay"))
    }

    fun trackNeedHelp() {
        analyticsRepository.sendEvent(LogInteractionEvent("home_need_help"))
    }

    /**
     * This pair records the user's answer to the system notification permission prompt. Denying
     * and skipping are sent as one shared event, so the two cannot be told apart.
     */
    fun trackNotificationNativeAllow() {
        analyticsRepository.sendEvent(LogInteractionEvent("notification_native_allow"))
    }

    fun trackNotificationNativeDenyOrSkip() {
        analyticsRepository.sendEvent(LogInteractionEvent("notification_native_deny_or_skip"))
    }

    fun trackPromotionUpgradeClose() {
        analyticsRepository.sendEvent(LogInteractionEvent("home_promotion_upgrade_close"))
    }

    fun trackPromotionUpgradeFromEbike() {
        analyticsRepository.sendEvent(LogInteractionEvent("home_promotion_upgrade_from_ebike"))
    }

    fun trackPromotionUpgradeFromPedal() {
        analyticsRepository.sendEvent(LogInteractionEvent("home_promotion_upgrade_from_pedal"))
    }

    fun trackResubscribe() {
        analyticsRepository.sendEvent(LogInteractionEvent("home_resubscribe"))
    }

    /**
     * The only screen-view event in this class. Every other method records an interaction.
     */
    fun trackHome() {
        analyticsRepository.sendEvent(LogScreenEvent("home"))
    }

    fun trackChangeSubscription() {
        analyticsRepository.sendEvent(LogInteractionEvent("home_change_subscription"))
    }

    fun trackDiscountSuccessPopUp() {
        analyticsRepository.sendEvent(LogInteractionEvent("home_discount_success_pop_up"))
    }

    /**
     * The three checkup-banner methods differ only in their season name. Each sends its event
     * directly, without a home_ prefix.
     */
    fun trackSpringCheckupBanner() {
        analyticsRepository.sendEvent(LogInteractionEvent("spring_checkup_banner"))
    }

    fun trackSummerCheckupBanner() {
        analyticsRepository.sendEvent(LogInteractionEvent("summer_checkup_banner"))
    }

    fun trackWinterCheckupBanner() {
        analyticsRepository.sendEvent(LogInteractionEvent("winter_checkup_banner"))
    }

    companion object

}
