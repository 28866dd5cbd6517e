package events

/**
 * An action event of the newest analytics helpers: its name and the parameters built with an
 * [EventParamsBuilder], sent as a [com.norbeto.analytics.AnalyticsEvent].
 */
open class AnalyticsEvent(name: String, params: EventParamsBuilder = EventParamsBuilder()) :
    com.norbeto.analytics.AnalyticsEvent(name, params.build())
