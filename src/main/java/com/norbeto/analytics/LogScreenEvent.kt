/*
 * Builds a "screen_view" event by adding "screen_name" to the given builder. That entry stays in
 * the builder afterwards, and it overrides any earlier "screen_name" because the last value wins.
 */
package com.norbeto.analytics

class LogScreenEvent(screenName: String, params: ParameterBuilder = ParameterBuilder()) :
    AnalyticsEvent("screen_view", params.addParam("screen_name", screenName).build())
