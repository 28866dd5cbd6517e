/*
 * Sends an analytics event to one provider, Firebase when the caller names none.
 */
package com.norbeto.data.repositories

import com.norbeto.analytics.AnalyticsEvent

interface AnalyticsRepository {
    fun sendEvent(
        event: AnalyticsEvent,
        analyticsProvider: AnalyticsProvider = AnalyticsProvider.FIREBASE
    )
}
