package analytics.profile

import app.analytics6.AnalyticsInteraction

/**
 * The profile screen's analytics events: address and service-city changes, clicked and succeeded.
 */
interface AnalyticsProfileInteractionInterface : AnalyticsInteraction {
    fun trackChangeAddressSuccess()
    fun trackGarviNoSuccess()
    fun trackChangeAddressClick()
    fun trackGarviNoClick()
}
