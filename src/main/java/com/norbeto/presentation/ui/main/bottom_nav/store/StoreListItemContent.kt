/*
 * Composable item-content lambda for a lazy list: for each index it reads the store from items and
 * renders StoreListItem with a StoreItemClick bound to that store.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.norbeto.data.api.responses.locations.Store

private class StoreListItemContent(
    private val  items: List<Store>,
    private val onStoreClick: (Store) -> Unit
): @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    private fun invoke1(lazyItemScope: LazyItemScope, index: Int) {
        // Throws if index lies outside items, so the list and item count must match.
        val item = items[index]
        StoreListItem(
            item,
            StoreItemClick(onStoreClick, item))
    }

    @Composable
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // The override only delegates to invoke1, which does the rendering.
        return invoke1(lazyItemScope, index)
    }
}
