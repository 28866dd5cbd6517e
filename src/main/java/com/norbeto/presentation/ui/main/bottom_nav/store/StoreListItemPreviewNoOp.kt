/*
 * A store callback that does nothing when invoked.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store

import com.norbeto.data.api.responses.locations.Store

private class StoreListItemPreviewNoOp: (Store) -> Unit {
    override fun invoke(store: Store) { }
}
