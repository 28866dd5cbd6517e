package com.norbeto.presentation.ui.get_help.sub_issue

import com.norbeto.data.models.defects.SubDefects

/**
 * An index outside items throws, even though the result is always null.
 */
internal class SubIssueListContentType(private val items: List<SubDefects>) : (Int) -> Any? {
    // Items have no content type; the item is still looked up by index.
    override fun invoke(index: Int): Any? = items[index].let {
        null
    }
}
