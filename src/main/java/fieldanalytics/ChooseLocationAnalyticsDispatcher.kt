package fieldanalytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.analytics6.BaseAnalyticsEvents
import com.norbeto.data.repositories.AnalyticsRepository

/** The field tab's clicks: continue and the change-address link. */
interface ChooseLocationEvents {
    fun trackContinue()
    fun trackChangeAddress()
}

/**
 * The field tab's events under the screen name: the continue event with the tab's suffix, and
 * "_change" for the change-address link.
 */
class ChooseLocationAnalyticsDispatcher(
    private val screenName: String,
    private val continueClickEvent: String = "_continue",
) : BaseAnalyticsEvents() {

    override val entryPoint: String get() = screenName

    override val continueEventSuffix: String get() = continueClickEvent

    @Composable
    fun rememberDispatcher(analyticsHelper: AnalyticsRepository): ChooseLocationEvents = remember(screenName, analyticsHelper) {
        object : ChooseLocationEvents {
            override fun trackContinue() = sendContinueEvent(analyticsHelper)
            override fun trackChangeAddress() = sendEvent("${entryPoint}_change", analyticsHelper)
        }
    }
}
