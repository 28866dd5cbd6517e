/*
 * Tells the list adapter which day items match and when a row must be redrawn.
 */
package com.norbeto.presentation.ui.planswap.storetimeblock.days

import androidx.recyclerview.widget.DiffUtil

import com.norbeto.utils.getDayOfYear

class DaysDiffUtilCallback : DiffUtil.ItemCallback<DateWithSelection>() {
    /**
     * Two items count as the same row when their getDayOfYear values are equal.
     */
    override fun areItemsTheSame(
        oldItem: DateWithSelection,
        newItem: DateWithSelection
    ): Boolean = oldItem.date.getDayOfYear() == newItem.date.getDayOfYear()

    /**
     * Only a change in the selected flag counts as changed content, so rows are redrawn only for
     * selection changes.
     */
    override fun areContentsTheSame(
        oldItem: DateWithSelection,
        newItem: DateWithSelection
    ): Boolean = oldItem.selected == newItem.selected
}
