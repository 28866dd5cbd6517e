/*
 * Compares location search results for a list adapter.
 */
package com.norbeto.ui.widgets.searchview

import androidx.recyclerview.widget.DiffUtil
import com.norbeto.ui.planswap.searchswaplocation.LocationSearchItem

internal class LocationSearchItemDiffUtil : DiffUtil.ItemCallback<LocationSearchItem>() {

    /**
     * A result whose placeId stays the same but whose other fields change is rebound in place
     * rather than removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: LocationSearchItem, newItem: LocationSearchItem): Boolean =
        oldItem.placeId == newItem.placeId

    override fun areContentsTheSame(oldItem: LocationSearchItem, newItem: LocationSearchItem): Boolean =
        oldItem == newItem
}
