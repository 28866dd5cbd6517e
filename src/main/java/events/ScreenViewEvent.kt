package events

import com.norbeto.analytics.AnalyticsEvent

/**
 * A screen view: sent as "screen_view" with the screen in the "screen_name" parameter, like
 * [com.norbeto.analytics.LogScreenEvent].
 */
class ScreenViewEvent(name: String) : AnalyticsEvent("screen_view", mapOf("screen_name" to name))
