package app.analytics4

import com.norbeto.data.repositories.AnalyticsRepository
import events.AnalyticsEvent as AnalyticsEvent2
import events.ScreenViewEvent

/**
 * Each method sends one event with a fixed name through analyticsRepository. The string literal is
 * the name that gets sent, so editing one changes what is reported.
 */
class AnalyticsTracker(
    private val analyticsRepository: AnalyticsRepository
) {

    fun trackAppointmentPlannedSuccessPopUp() {
        analyticsRepository.sendEvent(AnalyticsEvent2("home_appointment_planned_success_pop_up"))
    }

    fun trackBikeNotLinkedView() {
        analyticsRepository.sendEvent(AnalyticsEvent2("bike_not_linked_view"))
    }

    fun trackCancelledAppointmentButtonOpen() {
        analyticsRepository.sendEvent(AnalyticsEvent2("home_cancelled_appointment_btn_open"))
    }

    fun trackCancelledAppointmentPopUpOpen() {
        analyticsRepository.sendEvent(AnalyticsEvent2("home_cancelled_appointment_pop_up_open"))
    }

    /**
     * Null is treated like false: only an explicit true sends fd_appointment_view, and anything
     * else sends fd_view.
     */
    fun trackFdView(isFdAppointment: Boolean?) {
        if (isFdAppointment == true) {
            analyticsRepository.sendEvent(AnalyticsEvent2("fd_appointment_view"))
        } else {
            analyticsRepository.sendEvent(AnalyticsEvent2("fd_view"))
        }
    }

    fun trackMissedPaymentBanner() {
        analyticsRepository.sendEvent(AnalyticsEvent2("missed_payment_banner"))
    }

    fun trackInvoicePay() {
        analyticsRepository.sendEvent(AnalyticsEvent2("home_invoice_pay"))
    }

    fun trackNeedHelp() {
        analyticsRepository.sendEvent(AnalyticsEvent2("home_need_help"))
    }

    fun trackNotificationNativeAllow() {
        analyticsRepository.sendEvent(AnalyticsEvent2("notification_native_allow"))
    }

    fun trackNotificationNativeDenyOrSkip() {
        analyticsRepository.sendEvent(AnalyticsEvent2("notification_native_deny_or_skip"))
    }

    fun trackPromotionUpgradeClose() {
        analyticsRepository.sendEvent(AnalyticsEvent2("home_promotion_upgrade_close"))
    }

    fun trackPromotionUpgradeFromEbike() {
        analyticsRepository.sendEvent(AnalyticsEvent2("home_promotion_upgrade_from_ebike"))
    }

    fun trackPromotionUpgradeFromPedal() {
        analyticsRepository.sendEvent(AnalyticsEvent2("home_promotion_upgrade_from_pedal"))
    }

    fun trackResubscribe() {
        analyticsRepository.sendEvent(AnalyticsEvent2("home_resubscribe"))
    }

    /**
     * Unlike the other methods, this sends a ScreenViewEvent rather than an AnalyticsEvent2.
     */
    fun trackHome() {
        analyticsRepository.sendEvent(ScreenViewEvent("home"))
    }

    fun trackChangeSubscription() {
        analyticsRepository.sendEvent(AnalyticsEvent2("home_change_subscription"))
    }

    fun trackDiscountSuccessPopUp() {
        analyticsRepository.sendEvent(AnalyticsEvent2("home_discount_success_pop_up"))
    }

    /**
     * Each season has its own event name, so the spring, summer and winter banners are reported
     * separately.
     */
    fun trackSpringCheckupBanner() {
        analyticsRepository.sendEvent(AnalyticsEvent2("spring_checkup_banner"))
    }

    fun trackSummerCheckupBanner() {
        analyticsRepository.sendEvent(AnalyticsEvent2("summer_checkup_banner"))
    }

    fun trackWinterCheckupBanner() {
        analyticsRepository.sendEvent(AnalyticsEvent2("winter_checkup_banner"))
    }

    companion object

}
