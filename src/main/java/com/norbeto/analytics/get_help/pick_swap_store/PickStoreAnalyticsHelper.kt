/*
 * Adds store and field tab and selection logging calls to the shared analytics helper contract.
 */
package com.norbeto.analytics.get_help.pick_swap_store

import com.norbeto.common.analytics.AnalyticsHelper

interface PickStoreAnalyticsHelper: AnalyticsHelper {
    fun logStoreSelectedEvent()
    fun logSelectStoreTab()
    fun logSelectFieldTab()
    fun logLocationSelectedEvent()
}
