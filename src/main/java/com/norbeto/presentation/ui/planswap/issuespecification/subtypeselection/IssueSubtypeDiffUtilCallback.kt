/*
 * Tells a ListAdapter of issue subtypes which rows stand for the same subtype and whether a row
 * needs rebinding.
 */
package com.norbeto.presentation.ui.planswap.issuespecification.subtypeselection

import androidx.recyclerview.widget.DiffUtil

import com.norbeto.data.IssueSubtype

class IssueSubtypeDiffUtilCallback : DiffUtil.ItemCallback<IssueSubtype>() {

    override fun areItemsTheSame(oldItem: IssueSubtype, newItem: IssueSubtype): Boolean {
        return oldItem.name === newItem.name
    }

    override fun areContentsTheSame(oldItem: IssueSubtype, newItem: IssueSubtype): Boolean {
        // Only the identical instance counts as unchanged.
        return oldItem === newItem
    }
}
