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
    // Retry is the top button and helpdesk the bottom one; only the description can be
    // overridden, while the title and icon stay fixed.
    FullScreenMessage(
        title = R.string.full_screen_message_generic_error_title,
        description = description,
        icon = R.drawable.ic_error_rounded_outline,
        modifier = modifier,
        topButtonText = R.string.button_retry,
        topButtonOnClick = onTryAgainClicked,
        bottomButtonText = R.string.button_helpdesk,
        bottomButtonOnClick = onHelpdeskClicked
    )
}
