/*
 * Shows StoreWithSelection rows with StoreDiffCallback deciding row changes. Every holder gets the
 * same click callback, and binding hands the item at each position to its holder.
 */
package com.norbeto.presentation.ui.planswap.mivenia

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.norbeto.data.api.responses.locations.Store

class StoreAdapter(
    private val onItemClicked: (Store) -> Unit
) : ListAdapter<StoreWithSelection, StoreViewHolder>(StoreDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        return StoreViewHolder.newInstance(parent, onItemClicked)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
