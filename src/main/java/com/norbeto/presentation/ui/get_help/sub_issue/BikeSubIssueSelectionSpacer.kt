/*
 * Declares a composable lazy-list item that adds nothing but a fixed 116 dp vertical gap.
 */
package com.norbeto.presentation.ui.get_help.sub_issue

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val bikeSubIssueSelectionSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        Modifier.height(116.dp)
    )
}
