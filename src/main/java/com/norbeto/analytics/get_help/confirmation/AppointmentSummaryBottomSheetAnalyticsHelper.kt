package com.norbeto.analytics.get_help.confirmation

import com.norbeto.common.analytics.AnalyticsHelper

/**
 * Adds show and confirm events to the shared helper calls.
 */
interface AppointmentSummaryBottomSheetAnalyticsHelper : AnalyticsHelper {

    /**
     * Log the event when the bottom sheet is shown
     */
    fun logBottomSheetShow()

    /**
     * Log the event when the confirm button is clicked
     */
    fun logConfirm()
}
