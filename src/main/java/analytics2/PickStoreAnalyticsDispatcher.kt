/*
 * Turns a screen's navigation callbacks into analytics events named from the screen name. The
 * Composable factory returns an object whose back and continue callbacks go through the base class
 * helpers. The other four build a name from the prefix, an optional "_tab" and the store or field
 * suffix, then pass it to sendEvent with the given repository.
 */
package analytics2

import androidx.compose.runtime.Composable
import app.analytics6.BaseAnalyticsEvents
import com.norbeto.data.repositories.AnalyticsRepository

class PickStoreAnalyticsDispatcher(
    private val screenName: String,
    private val continueClickEvent: String = "_continue"
) : BaseAnalyticsEvents() {

    val eventPrefix: String?
        get() = screenName

    override val entryPoint: String get() = screenName

    override val continueEventSuffix: String
        get() = continueClickEvent

    val storeTabSuffix = "_store"

    val fieldTabSuffix = "_field"

    @Composable
    override fun createInteractionInstance(analyticsHelper: AnalyticsRepository) = object : NavigationCallbacks {

        override fun onBack() {
            sendBackEvent(analyticsHelper)
        }

        override fun onContinue() {
            sendContinueEvent(analyticsHelper)
        }

        // For example, with screenName "pick", dismiss sends "pick_tab_store" and confirm sends
        // "pick_store".
        override fun onDismiss() = sendEvent("${eventPrefix}_tab${storeTabSuffix}", analyticsHelper)

        override fun onRetry() = sendEvent("${eventPrefix}_tab${fieldTabSuffix}", analyticsHelper)

        override fun onConfirm() = sendEvent("${eventPrefix}${storeTabSuffix}", analyticsHelper)

        override fun onCancel() = sendEvent("${eventPrefix}${fieldTabSuffix}", analyticsHelper)

    }

}
