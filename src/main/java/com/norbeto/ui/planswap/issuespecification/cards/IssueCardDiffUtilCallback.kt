/*
 * Compares issues for a list adapter so it can work out which cards changed.
 */
package com.norbeto.ui.planswap.issuespecification.cards

import androidx.recyclerview.widget.DiffUtil
import com.norbeto.data.Issue

internal class IssueCardDiffUtilCallback : DiffUtil.ItemCallback<Issue>() {

    /**
     * Identity is full equality, so an issue whose data changes counts as a new item and is
     * removed and inserted rather than updated in place.
     */
    override fun areItemsTheSame(oldItem: Issue, newItem: Issue): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Issue, newItem: Issue): Boolean = oldItem == newItem
}
