package com.norbeto.presentation.components

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norbeto.R

@Composable
fun FullscreenMessageGenericError(
    modifier: Modifier = Modifier,
    onTryAgainClicked: () -> Unit,
    onHelpdeskClicked: () -> Unit,
    @StringRes description: Int = R.string.full_screen_message_generic_error_subtitle
) {
    // Retry is the positive button and helpdesk the negative one; only the description can be
    // overridden, while the title and icon stay fixed.
    FullScreenMessage(
        title = R.string.full_screen_message_generic_error_title,
        description = description,
        icon = R.drawable.ic_error_rounded_outline,
        modifier = modifier,
        positiveButtonText = R.string.button_retry,
        onPositiveClick = onTryAgainClicked,
        negativeButtonText = R.string.button_helpdesk,
        onNegativeClick = onHelpdeskClicked
    )
}
