/*
 * Contract for a store that keeps analytics events as text rows.
 */
package com.norbeto.data.repositories.analytics_logger

import com.norbeto.analytics.AnalyticsEvent

interface AnalyticsLoggerRepository {
    fun getList(): List<String>
    fun clearList()
    fun updateList(analyticsEvent: AnalyticsEvent)
}
