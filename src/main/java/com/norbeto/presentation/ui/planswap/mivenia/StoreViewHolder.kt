/*
 * Shows one store row: it inflates the store item layout, writes the name and "street
 * houseNumber", and sets the row's selected state from the flag. The click listener is set once at
 * construction and reports whichever store was bound last.
 */
package com.norbeto.presentation.ui.planswap.mivenia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbeto.R
import com.norbeto.databinding.ListItemStoreBinding
import com.norbeto.data.api.responses.locations.Store
import kotlinx.android.extensions.LayoutContainer

class StoreViewHolder(
    override val containerView: View,
    onItemClicked: (Store) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    private val binding = ListItemStoreBinding.bind(containerView)

    /**
     * Assigned in bind. A click before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var store: Store

    fun bind(item: StoreWithSelection) {
        store = item.store
        binding.storeNameTextView.text = store.name
        binding.storeAddressTextView.text = "${store.street} ${store.houseNumber}"
        itemView.isSelected = item.selected
    }

    init {
        itemView.setOnClickListener {
            onItemClicked.invoke(store)
        }
    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView adds the row to the parent itself.
         */
        fun newInstance(parent: ViewGroup, onItemClicked: (Store) -> Unit): StoreViewHolder {
            return StoreViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_store,
                    parent,
                    false
                ), onItemClicked
            )
        }
    }
}
