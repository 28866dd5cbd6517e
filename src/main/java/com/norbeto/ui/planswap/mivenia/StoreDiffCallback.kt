package com.norbeto.ui.planswap.mivenia

import androidx.recyclerview.widget.DiffUtil

internal class StoreDiffCallback : DiffUtil.ItemCallback<StoreWithSelection>() {
    /**
     * Rows are identified by store name.
     */
    override fun areItemsTheSame(
        oldItem: StoreWithSelection,
        newItem: StoreWithSelection
    ): Boolean = oldItem.store.name == newItem.store.name

    /**
     * The store and the selection flag are compared, so any change to a same-named store rebinds
     * its row.
     */
    override fun areContentsTheSame(
        oldItem: StoreWithSelection,
        newItem: StoreWithSelection
    ): Boolean = oldItem.store == newItem.store && oldItem.selected == newItem.selected
}
