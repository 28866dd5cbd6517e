/*
 * Tells ListAdapter which old and new entries are the same row and whether that row needs
 * rebinding. Subscriptions are matched by id and compared field by field, while the Footer only
 * ever matches itself.
 */
package com.norbeto.ui.selectsubscription.bottomsheet.adapter

import androidx.recyclerview.widget.DiffUtil

internal class SelectSubscriptionBottomSheetDiffUtilCallback : DiffUtil.ItemCallback<SelectSubscriptionBottomSheetItem>() {

    override fun areItemsTheSame(oldItem: SelectSubscriptionBottomSheetItem, newItem: SelectSubscriptionBottomSheetItem): Boolean {
        return when {
            oldItem is Subscription && newItem is Subscription -> {
                // A matching id means the same entry, so the row is updated in place instead of
                // being removed and inserted again.
                oldItem.subscriptionId == newItem.subscriptionId
            }
            oldItem is Footer && newItem is Footer -> oldItem == newItem
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: SelectSubscriptionBottomSheetItem, newItem: SelectSubscriptionBottomSheetItem): Boolean {
        return when {
            oldItem is Subscription && newItem is Subscription -> {
                // A row rebinds only when one of these five fields differs. A field the holder
                // shows but that is not listed here does not cause a rebind on its own.
                oldItem.businessUnit == newItem.businessUnit &&
                    oldItem.hasPlannedSwap == newItem.hasPlannedSwap &&
                    oldItem.isCurrentlySelectedSubscription == newItem.isCurrentlySelectedSubscription &&
                    oldItem.imageUrl == newItem.imageUrl &&
                    oldItem.assetCode == newItem.assetCode
            }
            // Footer is an object, so this check is always true. A mixed pair falls to the else,
            // but DiffUtil never asks about it because areItemsTheSame has already returned false
            // for that pair.
            oldItem is Footer && newItem is Footer -> oldItem == newItem
            else -> true
        }
    }
}
