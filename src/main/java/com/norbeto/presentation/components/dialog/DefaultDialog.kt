/*
 * Shows a single-button dialog by passing its arguments on to CustomDialogImpl. When a
 * DialogActions object is given, its dismiss and positive handlers replace the matching lambda
 * parameters.
 */
package com.norbeto.presentation.components.dialog

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

sealed class DefaultDialog {
    /**
     * Because invoke is an operator, the singleton CustomDialog.Default can be called like a
     * composable function.
     */
    @Composable
    operator fun invoke(
        onDismissRequest: () -> Unit = {},
        title: String,
        description: String,
        onClickPositive: () -> Unit = {},
        positiveText: String,
        isNewColors: Boolean = false,
        isNewContentColors: Boolean = false,
        isNewBorderColor: Boolean = false,
        roundedCornerShape: RoundedCornerShape = RoundedCornerShape(0.dp),
        actions: DialogActions? = null,
    ) {
        // The bound references such as it::onPositive are used only when actions is non-null.
        // Otherwise the caller's lambdas are used, or the empty defaults.
        CustomDialogImpl(
            onDismissRequest = actions?.let { it::onDismiss } ?: onDismissRequest,
            title = title,
            description = description,
            onClickPositive = actions?.let { it::onPositive } ?: onClickPositive,
            positiveText = positiveText,
            // This dialog has no negative button.
            null,
            null,
            isNewColors = isNewColors,
            isNewContentColors = isNewContentColors,
            isNewBorderColor = isNewBorderColor,
            roundedCornerShape = roundedCornerShape,
        )
    }
}
