/*
 * On click, passes the store's latitude and longitude to the map callback. It does nothing when
 * that callback is null.
 */
package com.norbeto.presentation.components.lists

import com.norbeto.data.api.responses.locations.Store

class StorePickerOpenMap(
    private val onClickMap: ((lat: Double, long: Double) -> Unit)?,
    private val item: Store
) : () -> Unit {
    override fun invoke() {
        onClickMap?.invoke(item.latitude, item.longitude)
    }
}
