/*
 * Renders one subscription detail row and shows a dash when the row has no value.
 */
package com.norbeto.presentation.ui.account.subscription.detail

import androidx.compose.runtime.Composable

private class SubDetailItemContent(
    private val row: SubItems,
) {
    @Composable
    operator fun invoke(isEnabled: Boolean) {
        SubDetailItem(row.itemId, row.value ?: "-", isEnabled)
    }
}
