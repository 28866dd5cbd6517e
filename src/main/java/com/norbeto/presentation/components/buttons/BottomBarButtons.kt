/*
 * Lays out a full-width column holding an optional large primary button and an optional second
 * button beneath it, each with rounded 50dp corners. The top button can show a centred white
 * spinner in place of its label while loading. The bottom button appears only when a non-zero
 * string resource is given, either as an outlined button or a text button. Two previews render the
 * bar with the top button enabled and disabled.
 */
package com.norbeto.presentation.components.buttons

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norbeto.R
import com.norbeto.presentation.theme.Palette

/**
 * An onBottomButtonText of 0, the default, means no bottom button. The top label resource is only
 * resolved when the top button is shown and not loading.
 */
@Composable
fun BottomBarButtons(
    modifier: Modifier = Modifier,
    onTopButtonClick: () -> Unit,
    @StringRes onTopButtonText: Int,
    showTopButton: Boolean = true,
    isTopButtonEnabled: Boolean = true,
    isTopButtonLoading: Boolean = false,
    isBottomButtonEnabled: Boolean = true,
    isBottomButtonOutline: Boolean = false,
    onBottomButtonClick: () -> Unit = {},
    @StringRes onBottomButtonText: Int = 0
) {

    // Adds 15dp above and below, on top of any padding already in the caller's modifier.
    Column(
        modifier = modifier
            .padding(top = 15.dp, bottom = 15.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // When false, no top button or spinner is drawn, but the bottom section still follows.
        if (showTopButton) {
            // The Box stacks children, so the spinner declared after the button is drawn over it
            // and centred on it.
            Box(
                contentAlignment = Alignment.TopStart
            ) {

                // The label is hidden while the loading spinner is shown on top of the button
                CustomButton.PrimaryButtonLarge(
                    text = if (isTopButtonLoading) "" else stringResource(id = onTopButtonText),
                    onClick = onTopButtonClick,
                    modifier = Modifier,
                    enabled = isTopButtonEnabled,
                    isLoading = isTopButtonLoading,
                    true,
                    true,
                    true,
                    shape = RoundedCornerShape(50.dp)
                )

                if (isTopButtonLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(30.dp),
                        color = Palette.white
                    )
                }
            }
        }

        // Zero acts as the "no bottom button" marker, and this check also keeps stringResource
        // from being called with id 0.
        if (onBottomButtonText != 0) {
            // Gap between the two buttons, present only when a bottom button is drawn.
            Spacer(modifier = Modifier.height(10.dp))

            if (isBottomButtonOutline) {
                Box(contentAlignment = Alignment.TopStart) {
                    // For the outlined style, the disabled state doubles as a busy state: a 30dp
                    // spinner is shown and the label is blanked below.
                    if (!isBottomButtonEnabled) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(30.dp)
                        )
                    }
                    CustomButton.OutlinedPrimaryButtonLarge(
                        text = if (!isBottomButtonEnabled) "" else stringResource(id = onBottomButtonText),
                        onClick = onBottomButtonClick,
                        modifier = Modifier,
                        enabled = isBottomButtonEnabled,
                        isLoading = false,
                        true,
                        true,
                        true,
                        shape = RoundedCornerShape(50.dp)
                    )
                }
            } else {
                // The text style is always passed enabled = true and isLoading = false, so
                // isBottomButtonEnabled has no effect on it.
                CustomButton.TextButtonLarge(
                    text = stringResource(id = onBottomButtonText),
                    onClick = onBottomButtonClick,
                    modifier = Modifier,
                    enabled = true,
                    isLoading = false
                )
            }

        } else {
            // With no bottom button, a 20dp spacer takes its place below the top button.
            Spacer(modifier = Modifier.height(20.dp))
        }

    }
}

@Composable
@Preview
fun PreviewButtonBarButtonsEnabled() {
    // isBottomButtonOutline keeps its default of false, so this preview shows the text-style
    // bottom button.
    BottomBarButtons(
        onTopButtonClick = {},
        onTopButtonText = R.string.pick_swap_location_continue_button,
        isTopButtonLoading = false,
        onBottomButtonText = R.string.cancel_swap_alert_close_button,
        onBottomButtonClick = {}
    )
}

@Composable
@Preview
fun PreviewButtonBarButtonsDisabled() {
    // Only the top button is disabled here; the bottom text button stays enabled.
    BottomBarButtons(
        onTopButtonClick = {},
        onTopButtonText = R.string.appointment_time_picker_continue_button,
        isTopButtonEnabled = false,
        onBottomButtonText = R.string.cancel_swap_alert_close_button,
        onBottomButtonClick = {}
    )
}
