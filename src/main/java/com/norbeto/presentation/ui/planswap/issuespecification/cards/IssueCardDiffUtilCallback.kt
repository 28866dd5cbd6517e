package com.norbeto.presentation.ui.planswap.issuespecification.cards

import androidx.recyclerview.widget.DiffUtil
import com.norbeto.data.Issue

/**
 * A card is the same when it is for the same issue, and unchanged while its specification is.
 */
class IssueCardDiffUtilCallback : DiffUtil.ItemCallback<Issue>() {

    override fun areItemsTheSame(oldItem: Issue, newItem: Issue) = oldItem == newItem

    override fun areContentsTheSame(oldItem: Issue, newItem: Issue) =
        oldItem.specification == newItem.specification
}
