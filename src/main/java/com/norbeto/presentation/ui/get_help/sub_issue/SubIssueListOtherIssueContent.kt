/*
 * Holds the description text and its change callback, and renders OtherIssueDefect with them when
 * invoked inside a LazyItemScope.
 */
package com.norbeto.presentation.ui.get_help.sub_issue

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class SubIssueListOtherIssueContent(
    private val description: String,
    private val onDescriptionChange: (String) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(): Unit = OtherIssueDefect(
        description,
        onDescriptionChange
    )
}
