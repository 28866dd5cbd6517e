/*
 * Key provider for a lazy list: it looks up the item at the index and passes both to key.
 */
package com.norbeto.presentation.ui.get_help.sub_issue

import com.norbeto.data.models.defects.SubDefects

internal class SubIssueListItemKey(
    private val key: (Int, SubDefects) -> Any,
    private val items: List<SubDefects>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
