/*
 * Compares issues for the selector's list adapter so it can work out which rows changed.
 */
package com.norbeto.ui.planswap.selectissues.issueselector

import androidx.recyclerview.widget.DiffUtil
import com.norbeto.data.Issue

internal class IssueSelectorDiffUtilCallback : DiffUtil.ItemCallback<Issue>() {

    /**
     * Identity is full equality, so an issue whose data changes counts as a different item and is
     * removed and inserted, not rebound in place.
     */
    override fun areItemsTheSame(oldItem: Issue, newItem: Issue): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Issue, newItem: Issue): Boolean = oldItem == newItem
}
