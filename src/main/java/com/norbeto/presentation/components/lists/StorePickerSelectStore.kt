/*
 * Click handler that passes its fixed store to the selection callback and does nothing else.
 */
package com.norbeto.presentation.components.lists

import com.norbeto.data.api.responses.locations.Store

class StorePickerSelectStore(
    private val onStoreSelected: (Store) -> Unit,
    private val item: Store
) : () -> Unit {
    override fun invoke() {
        onStoreSelected(item)
    }
}
