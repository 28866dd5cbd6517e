/*
 * Records analytics for an appointment summary bottom sheet: a composable factory builds a helper
 * whose show and confirm calls log interaction events named from the screen name, while continue
 * and back send no event.
 */
package com.norbeto.analytics.get_help.confirmation

import androidx.compose.runtime.Composable
import com.norbeto.common.analytics.BaseAnalyticsEvents
import com.norbeto.data.repositories.AnalyticsRepository

class AppointmentSummaryBottomSheetAnalyticsDispatcher(
    override val screenName: String
) : BaseAnalyticsEvents() {

    @Composable
    override fun createInteractionInstance(analyticsHelper: AnalyticsRepository): AppointmentSummaryBottomSheetAnalyticsHelper =
        object : AppointmentSummaryBottomSheetAnalyticsHelper {

            // With screenName "summary", this sends "summary_show", and confirm sends
            // "summary_confirm".
            override fun logBottomSheetShow() =
                logInteractionEvent("${screenName}_show", analyticsHelper)

            override fun logConfirm() =
                logInteractionEvent("${screenName}_confirm", analyticsHelper)

            override fun logContinue() {}

            override fun logBack() {}
        }
}
