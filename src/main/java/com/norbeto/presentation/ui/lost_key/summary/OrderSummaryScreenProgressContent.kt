/*
 * Shows a status label for the upload progress and, through a keyed effect, passes that progress
 * to OrderSummaryScreenProgressCoroutine, which closes the sheet and navigates once progress
 * reaches 100.
 */
package com.norbeto.presentation.ui.lost_key.summary

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbeto.R
import com.norbeto.presentation.theme.walsheimTypography

@Composable
private fun OrderSummaryScreenProgressContent(
    progress: Float,
    sheetState: ModalBottomSheetState,
    onNavigateToConfirmationScreen: () -> Unit,
) {
    Spacer(Modifier.height(30.dp))
    // Only an exact 100f picks the received label, so 99.9f still shows uploading.
    Text(
        stringResource(if (progress == 100f) R.string.label_received_your_order else R.string.label_uploading),
        style = walsheimTypography.h4,
    )
    // Keying on progress restarts the coroutine for each new value and cancels a pending delay
    // from the previous one.
    LaunchedEffect(progress) {
        OrderSummaryScreenProgressCoroutine(progress, sheetState, onNavigateToConfirmationScreen)
    }
}
