/*
 * RecyclerView adapter that shows opening-hours rows, each with a day label and a time text. The
 * adapter owns its list, and setList replaces that list as a whole. Rows are inflated from one
 * layout, and the view holder's bind fills them.
 */
package com.norbeto.presentation.ui.retailstore.openingHours

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbeto.R

class OpeningHoursAdapter : RecyclerView.Adapter<OpeningHoursAdapter.ViewHolder>() {

    /**
     * Only setList changes this list. Because addAll copies the elements in, later changes to the
     * caller's list do not affect what is shown.
     */
    private val openingHoursList: MutableList<OpeningHoursListItem> = mutableListOf()

    override fun getItemCount(): Int {
        return openingHoursList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        return holder.bind(openingHoursList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_opening_hours_list_row,
            parent,
            false
        )
        return ViewHolder(itemView)
    }

    fun setList(newList: List<OpeningHoursListItem>) {
        openingHoursList.clear()
        openingHoursList.addAll(newList)
        // No diff is computed, so every row is rebound. An empty newList leaves the list with no
        // rows.
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(openingHoursListItem: OpeningHoursListItem) {
            // The text views are looked up by id on every bind rather than being cached in the
            // holder.
            itemView.findViewById<TextView>(R.id.openingHoursRowDay).text =
                openingHoursListItem.day
            itemView.findViewById<TextView>(R.id.openingHoursRowTime).text =
                openingHoursListItem.time
        }
    }
}
