/*
 * Feeds LocationSearchItem rows to the dropdown list. ListAdapter diffs each submitted list with
 * LocationSearchItemDiffUtil, every holder is created with the same click callback, and binding is
 * handed to the holder.
 */
package com.norbeto.ui.widgets.searchview

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.norbeto.ui.planswap.searchswaplocation.LocationSearchItem

class SearchViewAdapter(
    private val onSearchItemClick: (LocationSearchItem) -> Unit
) :
        ListAdapter<LocationSearchItem, SearchViewViewHolder>(
                LocationSearchItemDiffUtil()
        ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewViewHolder =
            SearchViewHolder.newInstance(parent, onSearchItemClick)

    override fun onBindViewHolder(holder: SearchViewViewHolder, position: Int) = holder.bind(getItem(position))
}
