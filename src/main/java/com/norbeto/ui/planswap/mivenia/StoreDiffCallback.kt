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
     * Only the selection flag is compared, so other changes to a same-named store do not rebind
     * its row.
     */
    override fun areContentsTheSame(
        oldItem: StoreWithSelection,
        newItem: StoreWithSelection
    ): Boolean = oldItem.selected == newItem.selected
}
