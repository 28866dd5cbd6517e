package com.norbeto.presentation.ui.planswap.selectissues.issueselector

import androidx.recyclerview.widget.DiffUtil
import com.norbeto.data.Issue

/**
 * Rows are issues, which are enum constants: a row is the same and unchanged when its issue is.
 */
class IssueSelectorDiffUtilCallback : DiffUtil.ItemCallback<Issue>() {

    override fun areItemsTheSame(oldItem: Issue, newItem: Issue) = oldItem == newItem

    override fun areContentsTheSame(oldItem: Issue, newItem: Issue) = oldItem == newItem
}
