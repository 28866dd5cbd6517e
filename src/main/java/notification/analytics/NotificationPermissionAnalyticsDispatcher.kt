/*
 * Sends analytics events for the notification permission screen. The companion's
 * createInteractionInstance builds a dispatcher with the repository read from
 * defaultRepositoryProvider. It returns a callback object whose methods each send one event
 * through trackEvent using that repository. The in-screen allow and not-now choices use names
 * produced by buildEventName, while the native dialog outcomes use fixed names. The shown and
 * dismissed callbacks send nothing, and trackScreenView records the screen view separately.
 */
package notification.analytics

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import app.analytics6.BaseAnalyticsEvents
import app.analytics6.TrackScreenViewEvent
import app.analytics6.defaultRepositoryProvider
import com.norbeto.data.repositories.AnalyticsRepository

class NotificationPermissionAnalyticsDispatcher : BaseAnalyticsEvents() {

    /**
     * Uses the same string that trackScreenView passes to TrackScreenViewEvent.
     */
    override val entryPoint: String = "notification_perm_screen"

    @Composable
    override fun createInteractionInstance(analyticsHelper: AnalyticsRepository) =
        object : NotificationPermissionInteractions {

            override fun onShown() {
            }

            override fun onAllow() {
                trackEvent(buildEventName("allow"), analyticsHelper)
            }

            override fun onNotNow() {
                trackEvent(buildEventName("not_now"), analyticsHelper)
            }

            override fun onNativeAllow() {
                trackEvent("notification_native_allow", analyticsHelper)
            }

            override fun onDenyOrSkip() {
                trackEvent("notification_native_deny_or_skip", analyticsHelper)
            }

            override fun onDismissed() {
            }
        }

    companion object {
        /**
         * Suppresses the lint rule that expects composables returning Unit to have capitalised
         * names.
         */
        @SuppressLint("ComposableNaming")
        @Composable
        fun trackScreenView(){
            TrackScreenViewEvent("notification_perm_screen")
        }

        @Composable
        fun createInteractionInstance(): NotificationPermissionInteractions =
            NotificationPermissionAnalyticsDispatcher().createInteractionInstance(defaultRepositoryProvider.current)
    }

}
