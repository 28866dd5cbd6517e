/*
 * Holds one day header row. newInstance inflates the header layout, the binding is made once per
 * holder, and bind writes the header's title into its text view.
 */
package com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norbeto.R
import com.norbeto.databinding.ListItemBlockDayHeaderBinding
import kotlinx.android.extensions.LayoutContainer

class AppointmentBlockDayHeaderViewHolder(override val containerView: View) :
    AppointmentBlockViewHolder(containerView), LayoutContainer {

    private val binding = ListItemBlockDayHeaderBinding.bind(containerView)

    internal fun bind(header: AppointmentBlockHeader) {
        binding.titleTextView.text = header.title
    }

    companion object {
        fun newInstance(parent: ViewGroup): AppointmentBlockDayHeaderViewHolder {
            // The view is inflated without attaching it to the parent, because RecyclerView
            // attaches the holder's view itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_block_day_header, parent, false)
            return AppointmentBlockDayHeaderViewHolder(view)
        }
    }
}
