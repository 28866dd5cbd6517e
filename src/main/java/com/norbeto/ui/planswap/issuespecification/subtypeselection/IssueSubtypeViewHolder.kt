/*
 * Holds one subtype row. bind sets the text and the selected look from the caller's state, and a
 * click flips that look and reports the subtype with its new flag.
 */
package com.norbeto.ui.planswap.issuespecification.subtypeselection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbeto.R
import com.norbeto.databinding.ListItemDefaultBinding
import com.norbeto.data.IssueSubtype
import kotlinx.android.extensions.LayoutContainer

class IssueSubtypeViewHolder(override val containerView: View,
                             issueSubtypeSelectedChanged: (IssueSubtype, Boolean) -> Unit)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    private val binding = ListItemDefaultBinding.bind(containerView)

    /**
     * Set by bind and read by the click listener, so bind must run before any click.
     */
    private lateinit var issueSubtype: IssueSubtype

    init {
        // Installed once per holder. Because it reads issueSubtype at click time, a recycled
        // holder reports whichever subtype it was bound to last.
        itemView.setOnClickListener { view ->
            view.isSelected = !view.isSelected
            issueSubtypeSelectedChanged.invoke(issueSubtype, view.isSelected)
        }
    }

    fun bind(item: IssueSubtype, isSelected: Boolean) {
        issueSubtype = item
        // Reset on every bind so that a recycled row does not keep the previous subtype's selected
        // look.
        itemView.isSelected = isSelected
        binding.textView.setText(item.displayNameRes)
    }

    companion object {

        fun newInstance(parent: ViewGroup, issueSubtypeSelectedChanged: (IssueSubtype, Boolean) -> Unit): IssueSubtypeViewHolder {
            return IssueSubtypeViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_default, parent, false),
                issueSubtypeSelectedChanged)
        }
    }
}
