/*
 * Backs the subscription picker list, which holds Subscription rows and Footer rows. An item's
 * subtype picks its view type, and the view type picks which holder to inflate and which click
 * callback it gets. Only subscription holders are bound, because the footer carries no data.
 */
package com.norbeto.ui.selectsubscription.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

private const val ITEM = 0
private const val FOOTER = 1

class SelectSubscriptionAdapter(
    private val onSubscriptionClicked: (String) -> Unit,
    private val onAddSubscriptionClicked: () -> Unit
) : ListAdapter<SelectSubscriptionItem, SelectSubscriptionViewHolder>(
    SelectSubscriptionDiffUtilCallback()
) {

    override fun getItemViewType(position: Int): Int {
        // There is no else branch because the sealed item type makes this exhaustive, so a new
        // subtype fails to compile until it gets a view type here.
        return when (getItem(position)) {
            is Subscription -> ITEM
            is Footer -> FOOTER
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectSubscriptionViewHolder {
        return when (viewType) {
            ITEM -> SelectSubscriptionItemViewHolder.newInstance(parent, onSubscriptionClicked)
            FOOTER -> SelectSubscriptionFooterViewHolder.newInstance(
                parent,
                onAddSubscriptionClicked
            )
            else -> throw IllegalStateException("No known view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: SelectSubscriptionViewHolder, position: Int) {
        when (holder) {
            is SelectSubscriptionItemViewHolder -> holder.bind(getItem(position) as Subscription)
        }
    }
}
