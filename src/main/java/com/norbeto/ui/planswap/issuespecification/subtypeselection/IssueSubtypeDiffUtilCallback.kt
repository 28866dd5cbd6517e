/*
 * Tells the subtype list's DiffUtil which rows match, using the name for identity and full
 * equality for contents.
 */
package com.norbeto.ui.planswap.issuespecification.subtypeselection

import androidx.recyclerview.widget.DiffUtil
import com.norbeto.data.IssueSubtype

class IssueSubtypeDiffUtilCallback : DiffUtil.ItemCallback<IssueSubtype>() {

    /**
     * Two subtypes sharing a name count as the same row, even if other fields differ.
     */
    override fun areItemsTheSame(oldItem: IssueSubtype, newItem: IssueSubtype): Boolean {
        return oldItem.name == newItem.name
    }

    override fun areContentsTheSame(oldItem: IssueSubtype, newItem: IssueSubtype): Boolean {
        return oldItem == newItem
    }
}
