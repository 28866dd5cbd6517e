/*
 * Shows a list of SelectSubscriptionItem values in a RecyclerView, with a tappable row for each
 * SelectableSubscription and a tappable footer for each Footer. getItemViewType maps an item's
 * class to a view type code. onCreateViewHolder maps that code to the matching holder and hands it
 * its click callback. onBindViewHolder fills only subscription rows.
 */
package com.norbeto.presentation.ui.selectsubscription.adapter

import android.view.ViewGroup
import com.norbeto.data.models.subscription.Footer
import com.norbeto.data.models.subscription.SelectSubscriptionItem
import com.norbeto.data.models.subscription.SelectableSubscription
import androidx.recyclerview.widget.ListAdapter

class SelectSubscriptionAdapter(
    private val onSubscriptionClicked: (String) -> Unit,
    private val onAddSubscriptionClicked: () -> Unit
) : ListAdapter<SelectSubscriptionItem, SelectSubscriptionViewHolder>(
    SelectSubscriptionDiffUtilCallback()
) {

    /**
     * This compiles without an else branch only because these two cases cover every
     * SelectSubscriptionItem.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is SelectableSubscription -> ITEM
        is Footer -> FOOTER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        ITEM -> SelectSubscriptionItemViewHolder.newInstance(parent, onSubscriptionClicked)
        FOOTER -> SelectSubscriptionFooterViewHolder.newInstance(parent, onAddSubscriptionClicked)
        else -> throw IllegalStateException("No known view type $viewType")
    }

    override fun onBindViewHolder(holder: SelectSubscriptionViewHolder, position: Int) {
        // Footer rows show no item data, and their click listener is set when the holder is
        // created, so binding them does nothing.
        when (holder) {
            is SelectSubscriptionItemViewHolder ->
                holder.bind(getItem(position) as SelectableSubscription)
            is SelectSubscriptionFooterViewHolder -> Unit
        }
    }
}

private const val ITEM = 0
private const val FOOTER = 1
