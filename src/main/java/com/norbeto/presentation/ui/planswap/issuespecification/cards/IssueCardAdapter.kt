/*
 * Feeds a list of Issue items into card rows built by IssueCardViewHolder. The four constructor
 * values pass unchanged into every holder. Binding gives each row its issue, its position and the
 * list size for the progress display.
 */
package com.norbeto.presentation.ui.planswap.issuespecification.cards

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.norbeto.data.Issue
import com.norbeto.data.IssueSubtype

class IssueCardAdapter(
    private val assetCategory: String?,
    private val issueSubtypeSelectedChanged: (Issue, IssueSubtype, Boolean) -> Unit,
    private val otherIssueDescriptionUpdated: (Issue, String) -> Unit,
    private val issueTypeIsOther: () -> Unit
) :
    ListAdapter<Issue, IssueCardViewHolder>(IssueCardDiffUtilCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IssueCardViewHolder {
        return IssueCardViewHolder.newInstance(
            parent,
            assetCategory,
            issueSubtypeSelectedChanged,
            otherIssueDescriptionUpdated,
            issueTypeIsOther
        )
    }

    override fun onBindViewHolder(holder: IssueCardViewHolder, position: Int) {
        val defect = getItem(position)
        // itemCount is the current list size, so the third row of five gets position 2 and count
        // 5.
        holder.bind(defect, itemCount, position)
    }
}
