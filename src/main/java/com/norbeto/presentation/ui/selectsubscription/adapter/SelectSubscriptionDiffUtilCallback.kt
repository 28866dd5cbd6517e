/*
 * Tells the list differ how to match old and new rows. Subscriptions match by subscriptionId,
 * footers match by equality, and rows of different kinds never match.
 */
package com.norbeto.presentation.ui.selectsubscription.adapter

import androidx.recyclerview.widget.DiffUtil
import com.norbeto.data.models.subscription.Footer
import com.norbeto.data.models.subscription.SelectSubscriptionItem
import com.norbeto.data.models.subscription.SelectableSubscription

class SelectSubscriptionDiffUtilCallback : DiffUtil.ItemCallback<SelectSubscriptionItem>() {

    override fun areItemsTheSame(
        oldItem: SelectSubscriptionItem,
        newItem: SelectSubscriptionItem
    ) = when {
        oldItem is SelectableSubscription && newItem is SelectableSubscription -> {
            // Matching by id alone means a subscription whose other fields changed is updated in
            // place rather than removed and re-inserted.
            oldItem.subscriptionId == newItem.subscriptionId
        }
        // Two footers are the same row only when they are equal, so an unequal footer is removed
        // and inserted again.
        oldItem is Footer && newItem is Footer -> oldItem == newItem
        else -> false
    }

    override fun areContentsTheSame(
        oldItem: SelectSubscriptionItem,
        newItem: SelectSubscriptionItem
    ) = when {
        // DiffUtil asks this only after areItemsTheSame returned true; a row is redrawn when
        // any of its fields differs.
        oldItem is SelectableSubscription && newItem is SelectableSubscription -> {
            oldItem == newItem
        }
        oldItem is Footer && newItem is Footer -> oldItem == newItem
        else -> true
    }
}
