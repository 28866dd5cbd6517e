package notification.analytics

import app.analytics6.AnalyticsInteraction

/**
 * The notification-permission screen's analytics events: its own buttons and the system dialog's answer.
 */
interface NotificationPermissionInteractions : AnalyticsInteraction {
    fun onShown()
    fun onAllow()
    fun onNotNow()
    fun onNativeAllow()
    fun onDenyOrSkip()
    fun onDismissed()
}
