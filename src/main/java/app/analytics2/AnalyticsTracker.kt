package app.analytics2

import app.analytics6.AnalyticsInteraction

/**
 * What the appointment summary sheet reports to analytics: shown, confirmed, dismissed, cancelled.
 */
interface AnalyticsTracker : AnalyticsInteraction {
    fun onShow()
    fun onConfirm()
    fun onDismiss()
    fun onCancel()
}
