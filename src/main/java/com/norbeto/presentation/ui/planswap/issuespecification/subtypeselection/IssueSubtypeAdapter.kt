package com.norbeto.presentation.ui.planswap.issuespecification.subtypeselection

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.norbeto.data.IssueSubtype

/**
 * Every holder gets the same callback, called with the subtype and its new selected state on each
 * click. Each bound row takes its selected look from isSubtypeSelected.
 */
class IssueSubtypeAdapter(
    private val isSubtypeSelected: (IssueSubtype) -> Boolean,
    private val issueSubtypeSelectedChanged: (IssueSubtype, Boolean) -> Unit
) : ListAdapter<IssueSubtype, IssueSubtypeViewHolder>(IssueSubtypeDiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IssueSubtypeViewHolder {
        return IssueSubtypeViewHolder.newInstance(parent, issueSubtypeSelectedChanged)
    }

    override fun onBindViewHolder(holder: IssueSubtypeViewHolder, position: Int) {
        val issueSubtype = getItem(position)

        holder.bind(issueSubtype, isSubtypeSelected(issueSubtype))
    }
}
