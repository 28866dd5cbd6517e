/*
 * Interface for sending screen views and CTA events; parameters default to an empty map.
 */
package com.norbeto.analytics

interface AnalyticsTracker {

    fun trackScreen(screenName: String, parameters: Map<String, String> = emptyMap())

    fun trackCtaEvent(eventName: String, parameters: Map<String, String> = emptyMap())
}
