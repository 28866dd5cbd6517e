/*
 * Builds the analytics helper for an address-change screen, where each event name is screenName
 * plus a suffix. The composable createInteractionInstance returns an object that logs the confirm
 * event itself. It passes back and continue to the base class methods, all with the given
 * repository.
 */
package com.norbeto.analytics.get_help.change_field_address

import androidx.compose.runtime.Composable

import com.norbeto.common.analytics.BaseAnalyticsEvents
import com.norbeto.data.repositories.AnalyticsRepository

class TelsaTixAnalyticsEvents(
    override val screenName: String,
) : BaseAnalyticsEvents() {

    val confirmAddressEvent = "_confirm"

    @Composable
    override fun createInteractionInstance(analyticsHelper: AnalyticsRepository): TelsaTixAnalyticsHelper {
        return object : TelsaTixAnalyticsHelper {
            override fun logConfirmAddressEvent() {
                // For a screenName of "get_help_change_address", this sends
                // "get_help_change_address_confirm".
                logInteractionEvent(screenName + confirmAddressEvent, analyticsHelper)
            }

            override fun logBack() = this@TelsaTixAnalyticsEvents.logBack(analyticsHelper)

            override fun logContinue() = this@TelsaTixAnalyticsEvents.logContinue(analyticsHelper)
        }
    }

    companion object {
        const val GET_HELP_SCREEN_VIEW = "get_help_change_address"
    }
}
