/*
 * Implements AnalyticsRepository by ignoring every event, so sending is harmless when no real
 * repository exists.
 */
package com.norbeto.common.analytics

import com.norbeto.analytics.AnalyticsEvent
import com.norbeto.data.repositories.AnalyticsProvider
import com.norbeto.data.repositories.AnalyticsRepository

class NoOpAnalyticsHelper : AnalyticsRepository {
    override fun sendEvent(event: AnalyticsEvent, analyticsProvider: AnalyticsProvider) {
        // nothing
    }
}
