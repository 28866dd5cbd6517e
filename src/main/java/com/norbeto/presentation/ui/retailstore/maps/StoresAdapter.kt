/*
 * Shows stores as rows built from layout_retail_store_list_row, each showing the store name.
 * Tapping a row reports the store's coordinates and id to onStoreClicked, which the caller
 * supplies.
 */
package com.norbeto.presentation.ui.retailstore.maps

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.norbeto.R
import com.norbeto.data.api.responses.locations.Store

class StoresAdapter(
  val onStoreClicked: (LatLng, String) -> Unit
) : ListAdapter<Store, StoresAdapter.ViewHolder>(DiffCallback()) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val itemView = LayoutInflater.from(parent.context)
      .inflate(R.layout.layout_retail_store_list_row, parent, false)
    return ViewHolder(itemView)
  }

  /**
   * getItem reads from the list most recently passed to submitList.
   */
  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = getItem(position)
    holder.bind(item)
  }

  inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(store: Store) {
      // The listener is set again on every bind, so a recycled row reports the store it now shows.
      // Rows lacking either coordinate ignore taps, and a null id is passed as an empty string.
      itemView.setOnClickListener {
        if (store.latitude != null && store.longitude != null) {
          onStoreClicked(LatLng(store.latitude!!, store.longitude!!), store.locationId ?: "")
        }
      }
      itemView.findViewById<TextView>(R.id.locationItemText).text = store.name
    }
  }

  class DiffCallback : DiffUtil.ItemCallback<Store>() {
    override fun areContentsTheSame(oldItem: Store, newItem: Store): Boolean {
      return false
    }

    override fun areItemsTheSame(oldItem: Store, newItem: Store): Boolean {
      return false
    }

  }

}
