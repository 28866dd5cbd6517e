/*
 * Logs the steps of the missing-bike report form as interaction events. All their names are built
 * from the screen name, which is also passed to BaseAnalyticsDispatcher.
 */
package com.norbeto.analytics.missing_bike

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.common.analytics.BaseAnalyticsDispatcher
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class DorleNoReportAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) : BaseAnalyticsDispatcher(analyticsRepository, SCREEN_VIEW) {

    companion object {
        private const val SCREEN_VIEW = "missing_bike_report"
    }

    fun logFormView() {
        // Each name is SCREEN_VIEW plus a suffix, giving missing_bike_report_form here. The back
        // and continue events extend it to missing_bike_report_form_back and
        // missing_bike_report_form_continue.
        analyticsRepository.sendEvent(LogInteractionEvent("${SCREEN_VIEW}_form"))
    }

    fun logFormBack() {
        analyticsRepository.sendEvent(LogInteractionEvent("${SCREEN_VIEW}_form_back"))
    }

    fun logFormContinue() {
        analyticsRepository.sendEvent(LogInteractionEvent("${SCREEN_VIEW}_form_continue"))
    }
}
