/*
 * Holds one row of the days list: it shows a two-character day name and a formatted date, marks
 * the row as selected or not, and reports the row's date through the click callback. The adapter
 * creates it with newInstance and must call bind before any click, because the click listener
 * reads the date that bind stores.
 */
package com.norbeto.presentation.ui.planswap.storetimeblock.days

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norbeto.R
import com.norbeto.databinding.ListItemStoreBlockDayBinding
import com.norbeto.utils.parseDayDate
import com.norbeto.utils.parseDayName

import java.util.Date

import kotlinx.android.extensions.LayoutContainer

class DayViewHolder(
    override val containerView: View,
    onItemClicked: (Date) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    private val binding = ListItemStoreBlockDayBinding.bind(containerView)

    /**
     * Assigned by bind; a click before the first bind would throw because the property is still
     * uninitialized.
     */
    private lateinit var date: Date

    init {
        // The listener is set once, but it reads the date field when clicked, so a recycled holder
        // reports the date from its latest bind.
        itemView.setOnClickListener { onItemClicked(this@DayViewHolder.date) }
    }

    internal fun bind(item: DateWithSelection) {
        this.date = item.date

        // Keeps at most the first two characters of the parsed day name.
        val dayName = this.date.parseDayName().take(2)
        val date = this.date.parseDayDate()

        binding.dayNameTextView.text = dayName
        binding.dayDateTextView.text = date
        itemView.isSelected = item.selected
    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            onItemClicked: (Date) -> Unit
        ): DayViewHolder {
            // Passing false for attachToRoot leaves attaching the row to the RecyclerView itself.
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_store_block_day, parent, false)
            return DayViewHolder(itemView, onItemClicked)
        }
    }
}
