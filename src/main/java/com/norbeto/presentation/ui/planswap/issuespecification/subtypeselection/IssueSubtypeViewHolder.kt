/*
 * One row of the subtype list: bind fills the label and the selected look, and a click flips the
 * row's selected state and reports the subtype with that new state through the callback the
 * adapter gives every holder.
 */
package com.norbeto.presentation.ui.planswap.issuespecification.subtypeselection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norbeto.R
import com.norbeto.data.IssueSubtype

import kotlinx.android.extensions.LayoutContainer

class IssueSubtypeViewHolder(
    override val containerView: View,
    issueSubtypeSelectedChanged: (IssueSubtype, Boolean) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * Set by bind; a click before the first bind would throw.
     */
    private lateinit var issueSubtype: IssueSubtype

    init {
        itemView.setOnClickListener {
            // Toggle first so the callback receives the state the row now shows.
            it.isSelected = !it.isSelected
            issueSubtypeSelectedChanged(issueSubtype, it.isSelected)
        }
    }

    fun bind(item: IssueSubtype, isSelected: Boolean) {
        this.issueSubtype = item
        itemView.isSelected = isSelected
        itemView.findViewById<TextView>(R.id.textView).setText(item.displayNameRes)
    }

    companion object {

        fun newInstance(
            parent: ViewGroup,
            issueSubtypeSelectedChanged: (IssueSubtype, Boolean) -> Unit
        ): IssueSubtypeViewHolder {
            // attachToRoot is false because RecyclerView adds the row itself.
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_default, parent, false)

            return IssueSubtypeViewHolder(view, issueSubtypeSelectedChanged)
        }
    }
}
