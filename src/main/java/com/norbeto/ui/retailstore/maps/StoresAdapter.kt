/*
 * Lists stores by name in a RecyclerView. Tapping a row passes its coordinates and location id to
 * the callback given at construction.
 */
package com.norbeto.ui.retailstore.maps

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
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_retail_store_list_row, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each bind replaces the row's click listener, so a recycled view reports its current
         * store. Tapping a store that lacks latitude or longitude does nothing, and a null
         * locationId is sent as an empty string.
         */
        fun bind(store: Store) {
            itemView.setOnClickListener {
                val latitude = store.latitude
                val longitude = store.longitude
                if (latitude != null && longitude != null) {
                    onStoreClicked(LatLng(latitude, longitude), store.locationId ?: "")
                }
            }
            itemView.findViewById<TextView>(R.id.locationItemText).text = store.name
        }
    }

    /**
     * Both checks return false, so DiffUtil matches no old item to a new one, and each submitted
     * list replaces every row.
     */
    class DiffCallback : DiffUtil.ItemCallback<Store>() {
        override fun areItemsTheSame(oldItem: Store, newItem: Store) = false
        override fun areContentsTheSame(oldItem: Store, newItem: Store) = false
    }
}
