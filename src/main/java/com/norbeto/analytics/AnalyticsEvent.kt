package com.norbeto.analytics

/**
 * An analytics event: its name and its parameters, sent through AnalyticsRepository.
 */
open class AnalyticsEvent(private val name: String, private val parameters: Map<String, String> = emptyMap()) {

    constructor(name: String, params: ParameterBuilder) : this(name, params.build())

    fun label(): String = name

    fun parameters(): Map<String, String> = parameters
}
