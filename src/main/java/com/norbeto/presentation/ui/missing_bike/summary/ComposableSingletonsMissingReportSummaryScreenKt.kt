/*
 * Keeps a single composable lambda that adds a fixed 115 dp gap as a lazy-list item. It is stored
 * as an object field so every composition reuses the same instance.
 */
package com.norbeto.presentation.ui.missing_bike.summary

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsMissingReportSummaryScreenKt {
    // Bottom spacer item of the summary list
    internal val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(115.dp))
    }
}
