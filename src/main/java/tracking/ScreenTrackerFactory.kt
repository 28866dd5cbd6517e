package tracking

import androidx.compose.runtime.Composable
import app.analytics6.BaseAnalyticsEvents
import com.norbeto.data.repositories.AnalyticsRepository

/** The clicks a screen reports under its screen name: the change-address link and continue. */
interface ScreenTracker {
    fun trackChangeAddressClick()
    fun trackContinueClick()
}

/**
 * Builds the tracker of one screen: events are the screen name plus "_change" (change address)
 * and "_continue".
 */
class ScreenTrackerFactory(private val screenName: String) : BaseAnalyticsEvents() {

    override val entryPoint: String get() = screenName

    @Composable
    fun create(analyticsHelper: AnalyticsRepository): ScreenTracker = object : ScreenTracker {
        override fun trackChangeAddressClick() = sendEvent("${entryPoint}_change", analyticsHelper)

        override fun trackContinueClick() = sendContinueEvent(analyticsHelper)
    }
}
