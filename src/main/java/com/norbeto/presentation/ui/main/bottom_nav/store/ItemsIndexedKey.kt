/*
 * Turns an (index, store) key function into an index-only key by looking up the store in items.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store

import com.norbeto.data.api.responses.locations.Store

private class ItemsIndexedKey(
    private val key: (Int, Store) -> Any,
    private val items: List<Store>
): (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Throws if index lies outside items.
        return key(index, items[index])
    }
}
