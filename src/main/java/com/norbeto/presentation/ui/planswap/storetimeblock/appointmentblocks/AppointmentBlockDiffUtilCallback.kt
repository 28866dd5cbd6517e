/*
 * Tells the list's diff how to match items. Selections match by their block, headers match by
 * title, and items of different kinds never match.
 */
package com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks

import androidx.recyclerview.widget.DiffUtil

class AppointmentBlockDiffUtilCallback : DiffUtil.ItemCallback<AppointmentBlockItem>() {
    override fun areItemsTheSame(
        oldItem: AppointmentBlockItem,
        newItem: AppointmentBlockItem
    ): Boolean = if (oldItem is AppointmentBlockWithSelection
        && newItem is AppointmentBlockWithSelection
    ) {
        oldItem.block == newItem.block
    } else if (oldItem is AppointmentBlockHeader
        && newItem is AppointmentBlockHeader
    ) {
        oldItem.title == newItem.title
    } else false

    /**
     * This is called only for matched items, so the selected flag is the only content that can
     * change. Headers match on their whole content.
     */
    override fun areContentsTheSame(
        oldItem: AppointmentBlockItem,
        newItem: AppointmentBlockItem
    ): Boolean = if (oldItem is AppointmentBlockWithSelection
        && newItem is AppointmentBlockWithSelection
    ) {
        oldItem.selected == newItem.selected
    } else true
}
