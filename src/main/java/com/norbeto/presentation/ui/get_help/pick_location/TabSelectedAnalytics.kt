/*
 * Logs which tab was picked through the store analytics helper: a field-tab event for
 * CHOOSE_LOCATION and a store-tab event for IN_STORE.
 */
package com.norbeto.presentation.ui.get_help.pick_location

import com.norbeto.analytics.get_help.pick_swap_store.PickStoreAnalyticsHelper
import com.norbeto.presentation.components.tabs.TabType

class TabSelectedAnalytics(
    private val storeAnalyticsHelper: PickStoreAnalyticsHelper
) : (TabType) -> Unit {
    override fun invoke(tabType: TabType) = when (tabType) {
        TabType.CHOOSE_LOCATION -> storeAnalyticsHelper.logSelectFieldTab()
        TabType.IN_STORE -> storeAnalyticsHelper.logSelectStoreTab()
        else -> Unit
    }
}
