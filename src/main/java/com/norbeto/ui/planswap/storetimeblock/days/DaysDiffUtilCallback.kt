/*
 * Decides which day entries match between list updates and which need rebinding.
 */
package com.norbeto.ui.planswap.storetimeblock.days

import androidx.recyclerview.widget.DiffUtil

import com.norbeto.utils.getDayOfYear

internal class DaysDiffUtilCallback : DiffUtil.ItemCallback<DateWithSelection>() {

    override fun areItemsTheSame(oldItem: DateWithSelection, newItem: DateWithSelection): Boolean {
        // Only the day of year is compared, so the same day in different years counts as the same
        // item.
        return oldItem.date.getDayOfYear() == newItem.date.getDayOfYear()
    }

    override fun areContentsTheSame(oldItem: DateWithSelection, newItem: DateWithSelection): Boolean {
        return oldItem.selected == newItem.selected
    }
}
