package analytics.notification

import app.analytics6.AnalyticsInteraction

/**
 * The notifications screen's analytics events: edit, confirm and close; the screen reports its
 * close button as trackCloseClick.
 */
interface EditNotificationInteraction : AnalyticsInteraction {
    fun onEditClick()

    fun trackCloseClick() = onCloseClick()
}
