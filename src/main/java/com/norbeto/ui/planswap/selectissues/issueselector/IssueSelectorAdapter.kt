/*
 * List adapter for issue tiles; DiffUtil works out row changes when a new list is submitted, and
 * each holder receives all three click callbacks when it is created.
 */
package com.norbeto.ui.planswap.selectissues.issueselector

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.norbeto.data.Issue

class IssueSelectorAdapter(
    private val onItemClick: (item: Issue, selected: Boolean) -> Unit,
    private val onNorsaLiaClick: () -> Unit,
    private val onLostBikeClick: () -> Unit
) : ListAdapter<Issue, IssueSelectorViewHolder>(IssueSelectorDiffUtilCallback()) {

    /**
     * Every holder gets the same callbacks, so the holder itself decides which one a tap fires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        IssueSelectorViewHolder.newInstance(parent, onItemClick, onNorsaLiaClick, onLostBikeClick)

    override fun onBindViewHolder(holder: IssueSelectorViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
