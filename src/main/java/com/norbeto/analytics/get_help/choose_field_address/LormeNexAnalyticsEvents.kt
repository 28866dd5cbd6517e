/*
 * Builds the analytics helper for an address-choice screen, where each event name is screenName
 * plus a suffix. The returned object logs the change event itself. It passes back and continue to
 * the base class, using the repository given to the composable createInteractionInstance.
 */
package com.norbeto.analytics.get_help.choose_field_address

import androidx.compose.runtime.Composable

import com.norbeto.common.analytics.BaseAnalyticsEvents
import com.norbeto.data.repositories.AnalyticsRepository

class LormeNexAnalyticsEvents(
    override val screenName: String,
    override val continueClickEvent: String = "_continue",
) : BaseAnalyticsEvents() {

    val changeAddressEvent = "_change"

    @Composable
    override fun createInteractionInstance(analyticsHelper: AnalyticsRepository): LormeNexAnalyticsHelper {
        return object : LormeNexAnalyticsHelper {
            override fun logChangeAddressEvent() {
                logInteractionEvent(screenName + changeAddressEvent, analyticsHelper)
            }

            override fun logBack() = this@LormeNexAnalyticsEvents.logBack(analyticsHelper)

            override fun logContinue() = this@LormeNexAnalyticsEvents.logContinue(analyticsHelper)
        }
    }
}
