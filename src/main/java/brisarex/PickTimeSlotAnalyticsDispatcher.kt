package brisarex

import com.norbeto.common.analytics.BaseAnalyticsEvents

/**
 * Back and continue events of the store time-slot picker, tagged with the flow's screen name.
 */
class PickTimeSlotAnalyticsDispatcher(
    override val screenName: String
) : BaseAnalyticsEvents()
