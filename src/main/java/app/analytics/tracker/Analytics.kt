/*
 * Builds the cancelled-appointment start screen's tracker. rememberAnalyticsTracker reads the
 * repository from the composition local and remembers one Tracker per repository, so
 * recompositions reuse it and a different repository yields a new one.
 */
package app.analytics.tracker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.analytics6.BaseAnalyticsEvents
import app.analytics6.defaultRepositoryProvider

/**
 * The cancelled-appointment start screen's events, named as BaseAnalyticsEvents names events under
 * the screen's entry point: "cancelled_appointment_start_back", "..._continue", "..._more_options"
 * and "..._confirm".
 */
object Analytics : BaseAnalyticsEvents() {

    override val entryPoint = "cancelled_appointment_start"

    interface Tracker {
        fun logAppointmentConfirmed()
        fun logBackClicked()
        fun logMoreOptionsClicked()
        fun logContinueClicked()
    }

    @Composable
    fun rememberAnalyticsTracker(): Tracker {
        val repository = defaultRepositoryProvider.current
        return remember(repository) {
            object : Tracker {
                override fun logAppointmentConfirmed() = sendEvent(buildEventKey("confirm"), repository)
                /**
                 * Back and continue use the base class's own back and continue events; confirm and
                 * more-options build their keys with buildEventKey.
                 */
                override fun logBackClicked() = sendBackEvent(repository)
                override fun logMoreOptionsClicked() = sendEvent(buildEventKey("more_options"), repository)
                override fun logContinueClicked() = sendContinueEvent(repository)
            }
        }
    }
}
