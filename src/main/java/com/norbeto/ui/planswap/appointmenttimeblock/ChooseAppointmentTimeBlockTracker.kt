/*
 * Sends analytics events for the time-block screen: one screen view and three call-to-action
 * events for picking a day, a time slot and continuing.
 */
package com.norbeto.ui.planswap.appointmenttimeblock

import com.norbeto.analytics.AnalyticsTracker
import javax.inject.Inject

class ChooseAppointmentTimeBlockTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker)  {

    fun trackAppointmentScreen() {
        analyticsTracker.trackScreen(APPOINTMENT_SCREEN)
    }

    fun trackAppointmentDayClick() {
        analyticsTracker.trackCtaEvent(APPOINTMENT_DATE_CLICKED)
    }

    fun trackAppointmentTimeClicked() {
        analyticsTracker.trackCtaEvent(APPOINTMENT_TIME_CLICKED)
    }

    fun trackContinueClicked() {
        analyticsTracker.trackCtaEvent(CONTINUE_CLICKED)
    }

    /**
     * Event names passed to the analytics tracker; changing them changes what gets reported.
     */
    companion object {
        private const val APPOINTMENT_SCREEN = "plan_swap_location_time_screen"
        private const val APPOINTMENT_DATE_CLICKED = "plan_swap_location_date_cta"
        private const val APPOINTMENT_TIME_CLICKED = "plan_swap_location_time_slot_cta"
        private const val CONTINUE_CLICKED = "plan_swap_location_time_continue_cta"
    }
}
