package app.analytics6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.norbeto.data.repositories.AnalyticsRepository

/** The other-address screen's events: the sheet's confirm, the form's next and the close. */
interface AddressFormEvents {
    fun submit()
    fun next()
    fun close()
}

/**
 * Sends a screen's address-form events under its screen name: "_confirm" for the sheet's
 * confirm, the continue event for next and the back event for close.
 */
class AnalyticsHelper(private val screenName: String) : BaseAnalyticsEvents() {

    override val entryPoint: String get() = screenName

    @Composable
    fun rememberEvents(analyticsHelper: AnalyticsRepository): AddressFormEvents = remember(screenName, analyticsHelper) {
        object : AddressFormEvents {
            override fun submit() = sendEvent("${entryPoint}_confirm", analyticsHelper)
            override fun next() = sendContinueEvent(analyticsHelper)
            override fun close() = sendBackEvent(analyticsHelper)
        }
    }
}
