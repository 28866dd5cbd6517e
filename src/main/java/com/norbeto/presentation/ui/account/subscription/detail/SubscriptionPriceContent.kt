/*
 * Renders a price row for a successful subscription state. It passes the row value, the resolved
 * sub-label text, and the state's addons and rate fields to PriceContent.
 */
package com.norbeto.presentation.ui.account.subscription.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

private class SubscriptionPriceContent(
    private val subscriptionUiState: SubscriptionUiState.Success,
    private val row: SubItems,
    private val subLabelId: Int,
) {
    @Composable
    operator fun invoke() {
        PriceContent(
            subscriptionUiState.addons,
            row.value,
            stringResource(subLabelId),
            subscriptionUiState.isPriceDifferent,
            subscriptionUiState.initialMonthlyRate,
        )
    }
}
