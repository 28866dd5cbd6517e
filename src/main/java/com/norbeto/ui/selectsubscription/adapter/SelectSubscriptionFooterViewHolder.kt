/*
 * Holds the add-subscription footer row: newInstance inflates its layout without attaching it to
 * the parent, and the constructor wires a click on the whole row to the adapter's callback.
 * Nothing is bound later, so the listener set once in init serves every reuse.
 */
package com.norbeto.ui.selectsubscription.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norbeto.R
import kotlinx.android.extensions.LayoutContainer

class SelectSubscriptionFooterViewHolder(
    override val containerView: View,
    onAddSubscriptionClicked: () -> Unit
) : SelectSubscriptionViewHolder(containerView), LayoutContainer {

    companion object {
        fun newInstance(
            parent: ViewGroup,
            onAddSubscriptionClicked: () -> Unit
        ): SelectSubscriptionFooterViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.list_item_select_subscription_footer, parent, false)
            return SelectSubscriptionFooterViewHolder(view, onAddSubscriptionClicked)
        }
    }

    init {
        itemView.setOnClickListener {
            onAddSubscriptionClicked()
        }
    }
}
