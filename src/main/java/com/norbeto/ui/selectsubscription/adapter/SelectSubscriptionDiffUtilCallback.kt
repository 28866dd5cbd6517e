package com.norbeto.ui.selectsubscription.adapter

import androidx.recyclerview.widget.DiffUtil

class SelectSubscriptionDiffUtilCallback : DiffUtil.ItemCallback<SelectSubscriptionItem>() {

    /**
     * Subscriptions match on subscriptionId alone, so an item whose id is unchanged is updated in
     * place rather than removed and re-added.
     */
    override fun areItemsTheSame(
        oldItem: SelectSubscriptionItem,
        newItem: SelectSubscriptionItem
    ): Boolean {
        return when {
            oldItem is Subscription && newItem is Subscription -> oldItem.subscriptionId == newItem.subscriptionId
            oldItem is Footer && newItem is Footer -> oldItem == newItem
            else -> false
        }
    }

    /**
     * Subscriptions are compared as whole values, so a change in any field causes a
     * rebind. DiffUtil calls this only after areItemsTheSame returned true, so the else branch is
     * not consulted.
     */
    override fun areContentsTheSame(
        oldItem: SelectSubscriptionItem,
        newItem: SelectSubscriptionItem
    ): Boolean {
        return when {
            oldItem is Subscription && newItem is Subscription -> oldItem == newItem
            oldItem is Footer && newItem is Footer -> oldItem == newItem
            else -> true
        }
    }
}
