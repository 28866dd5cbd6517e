/*
 * Shows days in a RecyclerView. Submitted lists are diffed by DaysDiffUtilCallback, and every
 * holder shares one click callback that receives the tapped date.
 */
package com.norbeto.ui.planswap.storetimeblock.days

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import java.util.Date

class DaysAdapter(private val onItemClicked: (Date) -> Unit) :
        ListAdapter<DateWithSelection, DayViewHolder>(DaysDiffUtilCallback()) {
    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int): DayViewHolder = DayViewHolder.newInstance(parent, onItemClicked)

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

}
