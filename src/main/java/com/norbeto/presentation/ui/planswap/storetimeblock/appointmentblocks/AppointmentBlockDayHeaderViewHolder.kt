package com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norbeto.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.list_item_block_day_header.view.titleTextView

class AppointmentBlockDayHeaderViewHolder(override val containerView: View) :
    AppointmentBlockViewHolder(containerView), LayoutContainer {

    /**
     * Headers only show their title and take no clicks.
     */
    internal fun bind(header: AppointmentBlockHeader) {
        itemView.titleTextView.text = header.title
    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView attaches the view itself. Attaching it here
         * would make it fail.
         */
        fun newInstance(parent: ViewGroup): AppointmentBlockDayHeaderViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_block_day_header, parent, false)
            return AppointmentBlockDayHeaderViewHolder(view)
        }
    }
}
