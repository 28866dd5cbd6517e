/*
 * Sends fixed-name analytics events for the drop-off flow straight through the injected
 * AnalyticsRepository. Each method sends one event and keeps no state of its own. Nothing here
 * enforces an order of calls; callers decide when each event fires.
 */
package analytics.cancel_subscription

import com.norbeto.analytics.AnalyticsEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository

class DropOffAnalyticsLogger(private val analyticsRepository: AnalyticsRepository) {

    companion object

    fun trackDropOffStartBack() {
        analyticsRepository.sendEvent(AnalyticsEvent("drop_off_start_back"))
    }

    fun trackDiscountOfferGetOffer() {
        analyticsRepository.sendEvent(AnalyticsEvent("discount_offer_get_offer"))
    }

    fun trackDiscountOfferNoThankYou() {
        analyticsRepository.sendEvent(AnalyticsEvent("discount_offer_no_thank_you"))
    }

    fun trackDropOffCallHelpdesk() {
        analyticsRepository.sendEvent(AnalyticsEvent("drop_off_call_helpdesk"))
    }

    fun trackDiscountOfferClose() {
        analyticsRepository.sendEvent(AnalyticsEvent("discount_offer_close"))
    }

    fun trackDiscountOfferScreen() {
        analyticsRepository.sendEvent(AnalyticsEvent("discount_offer_screen"))
    }

    /**
     * Only this method sends a LogScreenEvent; every other one sends a plain AnalyticsEvent.
     */
    fun trackDropOffStart() {
        analyticsRepository.sendEvent(LogScreenEvent("drop_off_start"))
    }

    /**
     * The event string contains a start_ segment that the method name lacks, so search by the
     * string when tracing it.
     */
    fun trackDropOffPlanAppointment() {
        analyticsRepository.sendEvent(AnalyticsEvent("drop_off_start_plan_appointment"))
    }

}
