/*
 * A key function that ignores the index and keys each item by its id.
 */
package com.norbeto.presentation.ui.get_help.sub_issue

import com.norbeto.data.models.defects.SubDefects

internal object SubIssueListKeySelector : (Int, SubDefects) -> Any {
    override fun invoke(index: Int, item: SubDefects) = item.id
}
