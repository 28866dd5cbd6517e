package com.norbeto.presentation.ui.planswap.mivenia

import androidx.recyclerview.widget.DiffUtil

internal class StoreDiffCallback : DiffUtil.ItemCallback<StoreWithSelection>() {
    override fun areItemsTheSame(
        oldItem: StoreWithSelection,
        newItem: StoreWithSelection): Boolean {
        // Rows are identified by store name, which matches how the presenter tracks the selection.
        return oldItem.store.name == newItem.store.name
    }

    override fun areContentsTheSame(
        oldItem: StoreWithSelection,
        newItem: StoreWithSelection): Boolean {
        // The store and the selection flag are compared, so any change to a store with the same
        // name rebinds the row.
        return oldItem.store == newItem.store && oldItem.selected == newItem.selected
    }
}
