/*
 * Turns a list of sealed items into rows. A Subscription becomes an item row and Footer becomes
 * the add row. getItemViewType maps each item to an int, and onCreateViewHolder maps that int back
 * to a holder. Diffing is left to SelectSubscriptionBottomSheetDiffUtilCallback.
 */
package com.norbeto.ui.selectsubscription.bottomsheet.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

private const val ITEM = 0
private const val FOOTER = 1

class SelectSubscriptionBottomSheetAdapter(
    private val onSubscriptionClicked: (subscription: String) -> Unit,
    private val onAddSubscriptionClicked: () -> Unit
) : ListAdapter<SelectSubscriptionBottomSheetItem, SelectSubscriptionBottomSheetViewHolder>(SelectSubscriptionBottomSheetDiffUtilCallback()) {

    /**
     * The item type is sealed, so this when must cover every subtype, and adding a new item type
     * fails to compile until it is handled here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is Subscription -> ITEM
            is Footer -> FOOTER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectSubscriptionBottomSheetViewHolder {
        return when (viewType) {
            ITEM -> {
                SelectSubscriptionBottomSheetItemViewHolder.newInstance(parent, onSubscriptionClicked)
            }
            FOOTER -> {
                SelectSubscriptionBottomSheetFooterViewHolder.newInstance(parent, onAddSubscriptionClicked)
            }
            else -> throw IllegalStateException("No known view type $viewType")
        }
    }

    /**
     * Footer holders are skipped because they have no data and their click is wired when they are
     * created.
     */
    override fun onBindViewHolder(holder: SelectSubscriptionBottomSheetViewHolder, position: Int) {
        if (holder is SelectSubscriptionBottomSheetItemViewHolder) {
            val item = getItem(position) as Subscription
            // The last-item flag is true only when a subscription holds the list's final index.
            // For [A, B, Footer], lastIndex is 2 and B sits at 1, so B still shows its divider.
            holder.bind(item, position == currentList.lastIndex)
        }
    }
}
