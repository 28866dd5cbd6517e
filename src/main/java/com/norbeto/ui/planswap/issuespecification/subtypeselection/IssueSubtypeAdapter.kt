package com.norbeto.ui.planswap.issuespecification.subtypeselection

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.norbeto.data.IssueSubtype

/**
 * Keeps no selection state; each bound row asks isSubtypeSelected for its look, and each click
 * reports the subtype and its new selected flag to the caller.
 */
class IssueSubtypeAdapter(private val isSubtypeSelected: (IssueSubtype) -> Boolean,
                          private val issueSubtypeSelectedChanged: (IssueSubtype, Boolean) -> Unit) :
    ListAdapter<IssueSubtype, IssueSubtypeViewHolder>(IssueSubtypeDiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IssueSubtypeViewHolder {
        // Every holder gets the same callback instance.
        return IssueSubtypeViewHolder.newInstance(parent, issueSubtypeSelectedChanged)
    }

    override fun onBindViewHolder(holder: IssueSubtypeViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, isSubtypeSelected(item))
    }
}
