/*
 * Pairs a store with whether it is the chosen one.
 */
package com.norbeto.presentation.ui.planswap.mivenia

import com.norbeto.data.api.responses.locations.Store

data class StoreWithSelection(
    val store: Store,
    val selected: Boolean
)
