/*
 * Handles the selection of a store. It logs an analytics event only for a non-null store, and
 * always forwards the selection to the store view model.
 */
package com.norbeto.presentation.ui.get_help.pick_location

import com.norbeto.analytics.get_help.pick_swap_store.PickStoreAnalyticsHelper
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.presentation.ui.get_help.pick_swap_store.MiveNiaViewModel

internal class StoreSelectedAction(
    private val storeAnalyticsHelper: PickStoreAnalyticsHelper,
    private val storeViewModel: MiveNiaViewModel
) : (Store?) -> Unit {
    override fun invoke(p1: Store?) {
        // A null store skips the analytics event but still reaches onStoreItemSelected.
        if (p1 != null) {
            storeAnalyticsHelper.logStoreSelectedEvent()
        }
        storeViewModel.onStoreItemSelected(p1)
    }
}
