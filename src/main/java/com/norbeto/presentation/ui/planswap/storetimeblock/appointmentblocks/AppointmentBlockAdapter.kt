/*
 * Shows a list that mixes day headers with selectable appointment blocks. It picks a view type for
 * each item, builds the matching holder and binds the item to it. Item holders get the click
 * callback when they are created.
 */
package com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.norbeto.data.models.AppointmentBlock

private const val ITEM = 1
private const val HEADER = 0

class AppointmentBlockAdapter(
    private val onItemClicked: (AppointmentBlock) -> Unit
) : ListAdapter<AppointmentBlockItem, AppointmentBlockViewHolder>(
    AppointmentBlockDiffUtilCallback()
) {
    /**
     * This covers every subclass of the sealed item type, so a new subclass will not compile here
     * until it is given a view type.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is AppointmentBlockHeader -> HEADER
        is AppointmentBlockWithSelection -> ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppointmentBlockViewHolder = when (viewType) {
        HEADER -> AppointmentBlockDayHeaderViewHolder.newInstance(
            parent
        )
        ITEM -> AppointmentBlockItemViewHolder.newInstance(
            parent,
            onItemClicked
        )
        else -> throw IllegalStateException("No other known view types")
    }

    override fun onBindViewHolder(holder: AppointmentBlockViewHolder, position: Int) {
        if (holder is AppointmentBlockItemViewHolder) {
            // These casts hold because each holder was created for the view type of the item at
            // this position.
            holder.bind(getItem(position) as AppointmentBlockWithSelection)
        } else if (holder is AppointmentBlockDayHeaderViewHolder) {
            holder.bind(getItem(position) as AppointmentBlockHeader)
        }
    }
}
