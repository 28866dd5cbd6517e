package com.norbeto.presentation.ui.main.bottom_nav.store

import com.norbeto.data.api.responses.locations.Store

private class ItemsIndexedContentType(
    private val items: List<Store>
): (Int) -> Any? {
    // All items share the same (null) content type.
    override fun invoke(index: Int): Any? {
        // The read keeps the index range check even though the result is discarded.
        items[index]
        return null
    }
}
