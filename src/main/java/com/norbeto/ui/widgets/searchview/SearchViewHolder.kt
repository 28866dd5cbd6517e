/*
 * Holds a single search result row. newInstance inflates the row layout, and bind writes the
 * item's displayName and sets the tap to report that item through the callback passed in from the
 * adapter.
 */
package com.norbeto.ui.widgets.searchview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norbeto.R
import com.norbeto.ui.planswap.searchswaplocation.LocationSearchItem
import kotlinx.android.extensions.LayoutContainer

class SearchViewHolder(
    override val containerView: View,
    private val onSearchItemClick: (LocationSearchItem) -> Unit
) : SearchViewViewHolder(containerView), LayoutContainer {

    override fun bind(locationSearchItem: LocationSearchItem) {
        val title = containerView.findViewById<TextView>(R.id.list_item_search_title)
        title.setText(locationSearchItem.displayName)
        // The listener is set again on each bind, so a recycled row reports the item it currently
        // shows, not an earlier one.
        itemView.setOnClickListener {
            onSearchItemClick(locationSearchItem)
        }
    }

    companion object {
        /**
         * The parent is passed only for layout params, and attachToRoot is false because
         * RecyclerView attaches the row itself.
         */
        fun newInstance(parent: ViewGroup, onSearchItemClick: (LocationSearchItem) -> Unit): SearchViewViewHolder =
                SearchViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.list_item_search_result, parent, false),
                        onSearchItemClick
                )
    }
}
