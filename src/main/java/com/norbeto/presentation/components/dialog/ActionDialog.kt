/*
 * Provides a dialog entry point that picks either a DialogActions object or separate lambdas for
 * the dismiss, positive and negative callbacks, then passes everything to CustomDialogImpl.
 */
package com.norbeto.presentation.components.dialog

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

sealed class ActionDialog {
    /**
     * Title, description and both button texts are required; each callback defaults to a no-op,
     * the three color flags default to false, and the 0 dp corner radius gives square corners.
     */
    @Composable
    operator fun invoke(
        onDismissRequest: () -> Unit = {},
        title: String,
        description: String,
        onClickPositive: () -> Unit = {},
        positiveText: String,
        onClickNegative: () -> Unit = {},
        negativeText: String,
        isNewColors: Boolean = false,
        isNewContentColors: Boolean = false,
        isNewBorderColor: Boolean = false,
        roundedCornerShape: RoundedCornerShape = RoundedCornerShape(0.dp),
        actions: DialogActions? = null
    ) {
        // When actions are given, they take precedence over the individual callbacks
        CustomDialogImpl(
            if (actions != null) actions::onDismiss else onDismissRequest,
            title,
            description,
            if (actions != null) actions::onPositive else onClickPositive,
            positiveText,
            if (actions != null) actions::onNegative else onClickNegative,
            negativeText,
            isNewColors,
            isNewContentColors,
            isNewBorderColor,
            roundedCornerShape
        )
    }
}
