/*
 * Builds a store-picking analytics helper during composition, naming each event by adding a suffix
 * to the screen name. Store and location picks use the suffix fields, tab switches use inline
 * suffixes, and back and continue are handed to the base class's own handlers with the same
 * repository.
 */
package com.norbeto.analytics.get_help.pick_swap_store

import androidx.compose.runtime.Composable
import com.norbeto.common.analytics.BaseAnalyticsEvents
import com.norbeto.data.repositories.AnalyticsRepository

class PickStoreAnalyticsEvents(
    override val screenName: String,
    override val continueClickEvent: String = "_continue"
): BaseAnalyticsEvents() {

    val storeSelectedEvent = "_store"
    val locationSelectedEvent = "_field"

    @Composable
    override fun createInteractionInstance(analyticsHelper: AnalyticsRepository): PickStoreAnalyticsHelper = object : PickStoreAnalyticsHelper {
        override fun logStoreSelectedEvent() {
            // The suffix already holds the underscore, so screenName "pick" gives "pick_store".
            logInteractionEvent("$screenName${storeSelectedEvent}", analyticsHelper)
        }

        override fun logSelectStoreTab() {
            logInteractionEvent("${screenName}_tab_store", analyticsHelper)
        }

        override fun logSelectFieldTab() {
            logInteractionEvent("${screenName}_tab_field", analyticsHelper)
        }

        override fun logLocationSelectedEvent() {
            logInteractionEvent("$screenName${locationSelectedEvent}", analyticsHelper)
        }

        override fun logBack() {
            logBack(analyticsHelper)
        }

        override fun logContinue() {
            logContinue(analyticsHelper)
        }
    }
}
