/*
 * Sends screen-view, back and continue events for a single screen through an injected
 * AnalyticsRepository. Interaction event names come from the screen-view string plus a fixed
 * suffix.
 */
package com.norbeto.common.analytics

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository

abstract class BaseAnalyticsDispatcher(
    private val analyticsRepository: AnalyticsRepository,
    private val screenView: String,
) {
    fun logScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(screenView))
    }

    fun logBack() {
        // For example, a screenView of "login" produces the event "login_back".
        analyticsRepository.sendEvent(LogInteractionEvent("${screenView}_back"))
    }

    fun logContinue() {
        analyticsRepository.sendEvent(LogInteractionEvent("${screenView}_continue"))
    }
}
