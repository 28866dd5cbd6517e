/*
 * Inflates and binds one day cell. Each cell shows a two-letter day name and the date, and shows
 * selection through the view's selected state. When tapped, it reports the date it was last bound
 * to.
 */
package com.norbeto.ui.planswap.storetimeblock.days

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norbeto.R
import com.norbeto.utils.parseDayDate
import com.norbeto.utils.parseDayName

import java.util.Date

import kotlinx.android.extensions.LayoutContainer

class DayViewHolder(
        override val containerView: View,
        onItemClicked: (Date) -> Unit) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

    private lateinit var date: Date

    init {
        // The listener reads the date field at click time, so a recycled holder reports whatever
        // the latest bind stored. A click before any bind would throw, because the field is
        // lateinit.
        itemView.setOnClickListener { onItemClicked(date) }
    }

    internal fun bind(item: DateWithSelection) {
        date = item.date
        val dayName = item
                .date
                .parseDayName()
                .take(2) // only first two chars

        val dayDate = item
                .date
                .parseDayDate()

        itemView.findViewById<TextView>(R.id.dayNameTextView).text = dayName
        itemView.findViewById<TextView>(R.id.dayDateTextView).text = dayDate
        itemView.isSelected = item.selected
    }

    companion object {
        fun newInstance(parent: ViewGroup, onItemClicked: (Date) -> Unit): DayViewHolder {
            val v = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.list_item_store_block_day, parent, false)

            return DayViewHolder(v, onItemClicked)
        }
    }
}
