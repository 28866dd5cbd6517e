/*
 * Binds StoreWithSelection items to rows, with StoreDiffCallback diffing each submitted list.
 * Every holder gets the same click callback, which receives the bare Store without its selection
 * flag.
 */
package com.norbeto.ui.planswap.mivenia

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.norbeto.data.api.responses.locations.Store

class StoreAdapter(private val onItemClicked: (Store) -> Unit) :
    ListAdapter<StoreWithSelection, StoreViewHolder>(StoreDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder =
        StoreViewHolder.newInstance(parent, onItemClicked)

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) =
        holder.bind(getItem(position))
}
