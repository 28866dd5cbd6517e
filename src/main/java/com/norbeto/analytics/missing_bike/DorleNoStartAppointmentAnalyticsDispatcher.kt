/*
 * Adds no events of its own. It only supplies the screen name missing_bike_start_appointment to
 * BaseAnalyticsDispatcher, which gets the repository directly because this class does not store
 * it.
 */
package com.norbeto.analytics.missing_bike

import com.norbeto.common.analytics.BaseAnalyticsDispatcher
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class DorleNoStartAppointmentAnalyticsDispatcher @Inject constructor(
    analyticsRepository: AnalyticsRepository
) : BaseAnalyticsDispatcher(analyticsRepository, SCREEN_VIEW) {

    companion object {
        private const val SCREEN_VIEW = "missing_bike_start_appointment"
    }

}
