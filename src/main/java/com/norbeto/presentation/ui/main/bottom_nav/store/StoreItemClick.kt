/*
 * Click callback bound to one list item, so each row reports its own store.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store

import com.norbeto.data.api.responses.locations.Store

internal class StoreItemClick(
    private val onStoreClick: (Store) -> Unit,
    private val item: Store
): (Store) -> Unit {
    override fun invoke(store: Store) {
        // Passes the bound item, not the store argument, to onStoreClick.
        onStoreClick(item)
    }
}
