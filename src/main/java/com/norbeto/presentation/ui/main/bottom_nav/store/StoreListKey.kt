/*
 * Derives each list key from the store's hashCode alone, ignoring its index.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store

import com.norbeto.data.api.responses.locations.Store

private object StoreListKey: (Int, Store) -> Any {
    override fun invoke(index: Int, store: Store): Any = store.hashCode()
}
