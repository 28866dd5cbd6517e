package com.norbeto.analytics

/**
 * An analytics event: its name and its parameters, sent through AnalyticsRepository.
 */
open class AnalyticsEvent(private val label: String, private val parameters: Map<String, String> = emptyMap()) {

    fun label(): String = label

    fun parameters(): Map<String, String> = parameters
}
