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
        // Only selection is compared. Other field changes on a store with the same name do not
        // rebind the row.
        return oldItem.selected == newItem.selected
    }
}
