/*
 * RecyclerView adapter listing opening hours rows, one per OpeningHoursListItem. setList replaces
 * the adapter's own copy of the items and redraws every row; each ViewHolder binds its row layout
 * once and writes the day and time strings into it on bind.
 */
package com.norbeto.ui.retailstore.openingHours

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbeto.R
import com.norbeto.databinding.LayoutOpeningHoursListRowBinding

class OpeningHoursAdapter : RecyclerView.Adapter<OpeningHoursAdapter.ViewHolder>() {

    private val openingHoursList = mutableListOf<OpeningHoursListItem>()

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list don't
     * change what is shown; an empty list clears all rows.
     */
    fun setList(newList: List<OpeningHoursListItem>) {
        openingHoursList.clear()
        openingHoursList.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return openingHoursList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val openingHours = openingHoursList[position]
        holder.bind(openingHours)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val customView = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.layout_opening_hours_list_row,
                parent, false
            )
        return ViewHolder(customView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Bound once when the holder is created and reused on every rebind.
         */
        private val binding = LayoutOpeningHoursListRowBinding.bind(itemView)

        fun bind(item: OpeningHoursListItem) {
            binding.openingHoursRowDay.text = item.day
            binding.openingHoursRowTime.text = item.time
        }
    }
}
