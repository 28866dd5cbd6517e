/*
 * Pairs a store with whether its row is shown as chosen.
 */
package com.norbeto.ui.planswap.mivenia

import com.norbeto.data.api.responses.locations.Store

data class StoreWithSelection(
    val store: Store,
    val selected: Boolean
)
