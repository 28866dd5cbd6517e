/*
 * Holds the arguments for a lazy-list header. Invoking it inside a LazyItemScope renders
 * SubIssueHeaderItem with the stored name and icon ids and the page numbers.
 */
package com.norbeto.presentation.ui.get_help.sub_issue

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class SubIssueListHeaderContent(
    private val selectedIssueName: Int,
    private val selectedIssueIcon: Int,
    private val totalPageNumber: Int,
    private val currentPageNumber: Int
) {
    @Composable
    operator fun LazyItemScope.invoke(): Unit = SubIssueHeaderItem(
        selectedIssueName,
        selectedIssueIcon,
        totalPageNumber,
        currentPageNumber
    )
}
