/*
 * Binds a DiffUtil-backed list of issues to view holders, with one view type only. Every holder
 * gets the same three click callbacks when it is created and only the issue when it is bound, so
 * click routing lives in the holder.
 */
package com.norbeto.presentation.ui.planswap.selectissues.issueselector

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.norbeto.data.Issue

class IssueSelectorAdapter(
    private val onItemClick: (Issue, Boolean) -> Unit,
    private val onNorsaLiaClick: () -> Unit,
    private val onLostBikeClick: () -> Unit
) :
    ListAdapter<Issue, IssueSelectorViewHolder>(IssueSelectorDiffUtilCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IssueSelectorViewHolder {
        return IssueSelectorViewHolder.newInstance(
            parent,
            onItemClick,
            onNorsaLiaClick,
            onLostBikeClick
        )
    }

    override fun onBindViewHolder(
        holder: IssueSelectorViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }
}
