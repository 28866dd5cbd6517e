/*
 * Records analytics for the store time picker: one screen view and three tap events, day, time and
 * continue. Each method forwards a fixed event name to AnalyticsTracker.
 */
package com.norbeto.presentation.ui.planswap.storetimeblock

import com.norbeto.analytics.AnalyticsTracker
import javax.inject.Inject

class ChooseStoreTimeBlockTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker) {

    fun trackChooseStoreTimeScreen() =
        analyticsTracker.trackScreen(CHOOSE_STORE_TIME_SCREEN)

    fun trackDayClicked() =
        analyticsTracker.trackCtaEvent(DAY_CLICKED)

    fun trackAppointmentClicked() =
        analyticsTracker.trackCtaEvent(APPOINTMENT_CLICKED)

    fun trackContinueClicked() =
        analyticsTracker.trackCtaEvent(CONTINUE_CLICKED)

    /**
     * Event names are fixed strings. Changing them changes what the analytics backend receives.
     */
    companion object {
        private const val CHOOSE_STORE_TIME_SCREEN = "plan_swap_store_time_picker_screen"
        private const val DAY_CLICKED = "plan_swap_store_time_picker_date_cta"
        private const val APPOINTMENT_CLICKED = "plan_swap_store_time_picker_time_cta"
        private const val CONTINUE_CLICKED = "plan_swap_store_time_picker_continue_cta"
    }
}
