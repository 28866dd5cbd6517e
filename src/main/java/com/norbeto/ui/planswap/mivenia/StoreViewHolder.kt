/*
 * Holds one store row. bind writes the name, a street-and-number address and the selected state
 * into the inflated item layout. The click listener is set once in init and reads the store field
 * when clicked, so a recycled holder reports the store it was last bound to.
 */
package com.norbeto.ui.planswap.mivenia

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
) : RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    private val binding = ListItemStoreBinding.bind(containerView)

    /**
     * A click before the first bind would throw, because this field is still uninitialized.
     */
    private lateinit var store: Store

    init {
        itemView.setOnClickListener {
            onItemClicked(store)
        }
    }

    fun bind(item: StoreWithSelection) {
        store = item.store
        binding.storeNameTextView.text = store.name
        binding.storeAddressTextView.text = "${store.street} ${store.houseNumber}"

        // The view's selected state and the icon are both switched from the same flag.
        itemView.isSelected = item.selected
        if (item.selected) {
            binding.storeIcon.setImageResource(R.drawable.ic_store_selected)
        } else {
            binding.storeIcon.setImageResource(R.drawable.ic_store)
        }
    }

    companion object {
        fun newInstance(parent: ViewGroup, onItemClicked: (Store) -> Unit): StoreViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_store, parent, false)
            return StoreViewHolder(view, onItemClicked)
        }
    }
}
