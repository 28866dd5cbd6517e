/*
 * Renders one lazy-list row: for a given index it shows an ItemRowMultiSelector for that entry and
 * passes the index and click callback through unchanged. The index must be within the list's
 * bounds.
 */
package com.norbeto.presentation.ui.get_help.sub_issue

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norbeto.data.models.defects.SubDefects
import com.norbeto.presentation.components.selector.ItemRowMultiSelector

class SubIssueListItemContent(
    private val items: List<SubDefects>,
    private val onItemSelected: (Int) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        ItemRowMultiSelector(
            model = items[index],
            index = index,
            onItemClick = onItemSelected
        )
    }
}
