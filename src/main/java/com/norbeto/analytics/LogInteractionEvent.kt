/*
 * A named interaction event whose parameters come from the builder; with no builder given, the map
 * is empty.
 */
package com.norbeto.analytics

class LogInteractionEvent(eventName: String, params: ParameterBuilder = ParameterBuilder()) :
    AnalyticsEvent(eventName, params.build())
