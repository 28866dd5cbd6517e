/*
 * Holds the footer row at the end of the subscription list and calls the add-subscription callback
 * whenever that row is tapped.
 */
package com.norbeto.presentation.ui.selectsubscription.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norbeto.R

class SelectSubscriptionFooterViewHolder(
    val containerView: View,
    onAddSubscriptionClicked: () -> Unit
) : SelectSubscriptionViewHolder(containerView) {

    init {
        // This is set once per holder, so the empty footer bind never needs to touch it.
        itemView.setOnClickListener { onAddSubscriptionClicked.invoke() }
    }

    companion object {

        /**
         * Passes the parent with attachToRoot false, so layout params come from the RecyclerView
         * while the RecyclerView attaches the view itself.
         */
        fun newInstance(parent: ViewGroup, onAddSubscriptionClicked: () -> Unit) =
            SelectSubscriptionFooterViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.list_item_select_subscription_footer,
                        parent,
                        false
                    ), onAddSubscriptionClicked
            )
    }
}
