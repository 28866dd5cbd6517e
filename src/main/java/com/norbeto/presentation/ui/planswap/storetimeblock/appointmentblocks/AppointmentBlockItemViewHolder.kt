/*
 * Holds one appointment block row. newInstance inflates the row layout and passes in the click
 * callback. bind stores the block, shows its formatted time slot and sets the row's selected
 * state.
 */
package com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norbeto.R
import com.norbeto.databinding.ListItemDefaultBinding
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.presentation.ui.planswap.utils.getFormattedBlockTimeSlot
import kotlinx.android.extensions.LayoutContainer

class AppointmentBlockItemViewHolder(
    override val containerView: View,
    onItemClicked: (AppointmentBlock) -> Unit
) : AppointmentBlockViewHolder(containerView), LayoutContainer {

    private val binding = ListItemDefaultBinding.bind(containerView)

    /**
     * Set by bind. A click before the first bind would throw, because the property is still
     * uninitialized.
     */
    private lateinit var block: AppointmentBlock

    init {
        // The listener is set once and reads block at click time, so after recycling it reports
        // the most recently bound block.
        itemView.setOnClickListener { onItemClicked(block) }
    }

    internal fun bind(item: AppointmentBlockWithSelection) {
        block = item.block
        val text = getFormattedBlockTimeSlot(itemView.resources, block)
        binding.textView.text = text
        itemView.isSelected = item.selected
    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            onItemClicked: (AppointmentBlock) -> Unit
        ): AppointmentBlockItemViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_default, parent, false)
            return AppointmentBlockItemViewHolder(view, onItemClicked)
        }
    }
}
