/*
 * Shows issue cards through a ListAdapter, where IssueCardDiffUtilCallback decides which rows
 * change when a new list is submitted. The adapter holds no state beyond its constructor values,
 * and it passes all of them to every view holder it creates.
 */
package com.norbeto.ui.planswap.issuespecification.cards

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.norbeto.data.Issue
import com.norbeto.data.IssueSubtype

class IssueCardAdapter(
    private val assetCategory: String?,
    private val issueSubtypeSelectedChanged: (Issue, IssueSubtype, Boolean) -> Unit,
    private val otherIssueDescriptionUpdated: (Issue, String) -> Unit,
    private val issueTypeIsOther: () -> Unit,
) : ListAdapter<Issue, IssueCardViewHolder>(
    IssueCardDiffUtilCallback()
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IssueCardViewHolder = IssueCardViewHolder.newInstance(
        parent,
        assetCategory,
        issueSubtypeSelectedChanged,
        otherIssueDescriptionUpdated,
        issueTypeIsOther
    )

    override fun onBindViewHolder(
        holder: IssueCardViewHolder,
        position: Int
    ) {
        // itemCount is read at bind time, so a holder keeps the count from its last bind until it
        // is bound again.
        holder.bind(
            issue = getItem(position),
            itemCount = itemCount,
            position = position,
        )
    }
}
