/*
 * Draws the step toolbar for the order summary and forwards back presses, with total and current
 * step both 4, so the final step is shown.
 */
package com.norbeto.presentation.ui.lost_key.summary

import androidx.compose.runtime.Composable
import com.norbeto.R
import com.norbeto.presentation.components.StepProgressViewToolbar

@Composable
private fun OrderSummaryScreenToolbarContent(
    onBackButton: () -> Unit,
) {
    StepProgressViewToolbar(
        onBackButton = onBackButton,
        totalSteps = 4,
        currentStep = 4,
        headerText = R.string.order_summary_header,
    )
}
