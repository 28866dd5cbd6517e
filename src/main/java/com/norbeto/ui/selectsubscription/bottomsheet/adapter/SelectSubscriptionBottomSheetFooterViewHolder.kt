/*
 * Holds the add-subscription row. The row has no data to bind, so the only work is wiring a click
 * on the whole row to the callback, once, when the holder is built. newInstance inflates the
 * footer layout without attaching it, because RecyclerView adds the view itself.
 */
package com.norbeto.ui.selectsubscription.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norbeto.R
import kotlinx.android.extensions.LayoutContainer

internal class SelectSubscriptionBottomSheetFooterViewHolder(
    override val containerView: View,
    onAddSubscriptionClicked: () -> Unit
) : SelectSubscriptionBottomSheetViewHolder(containerView), LayoutContainer {

    /**
     * The listener is set once in init, so recycling the holder never needs to attach it again.
     */
    init {
        itemView.setOnClickListener {
            onAddSubscriptionClicked()
        }
    }

    companion object {
        fun newInstance(parent: ViewGroup, onAddSubscriptionClicked: () -> Unit): SelectSubscriptionBottomSheetFooterViewHolder {
            val inflater = LayoutInflater.from(parent.context)

            val view = inflater.inflate(
                R.layout.list_item_bottom_sheet_subscription_footer,
                parent,
                false
            )
            return SelectSubscriptionBottomSheetFooterViewHolder(
                view,
                onAddSubscriptionClicked
            )
        }
    }
}
