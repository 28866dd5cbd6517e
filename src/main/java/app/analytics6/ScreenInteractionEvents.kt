/*
 * Sends one screen's analytics events through the repository given at construction. The same
 * screenView string names the screen event and prefixes the back and continue event names. The
 * three methods share no other state, so they can be called in any order.
 */
package app.analytics6

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository

/**
 * Base class for tracking common analytics events like screen view, back, and continue.
 */
abstract class ScreenInteractionEvents(

    private val analyticsRepository: AnalyticsRepository,
    private val screenView: String,
) {
    fun trackScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(screenName = screenView))
    }

    /**
     * A screenView of "login" gives the event name "login_back".
     */
    fun trackBack() {
        analyticsRepository.sendEvent(
            LogInteractionEvent(
                eventName = "${screenView}_back",
            ),
        )
    }

    /**
     * This follows the same rule as trackBack, so "login" gives "login_continue".
     */
    fun trackContinue() {
        analyticsRepository.sendEvent(
            LogInteractionEvent(
                eventName = "${screenView}_continue",
            ),
        )
    }
}
