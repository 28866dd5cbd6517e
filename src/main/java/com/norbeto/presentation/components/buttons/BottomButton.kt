/*
 * Draws a full-width, 50dp-tall pill-shaped button that is either an outlined or a filled variant,
 * chosen by isOutLined. While loading, the label is replaced by an empty string and a white
 * spinner is drawn over the button's centre, so text and spinner never show together. The loading
 * flag is also passed to the button itself as isLoading. Only the filled variant receives the
 * starting-icon parameters.
 */
package com.norbeto.presentation.components.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
 * The outlined branch ignores hasStartingIcon and startingIconResId, so setting them with
 * isOutLined true has no visible effect.
 */
@Composable
@Suppress("LongParameterList")
fun BottomButton(
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    onClick: () -> Unit,
    enabled: Boolean = true,
    isOutLined: Boolean = false,
    text: String,
    hasStartingIcon: Boolean = false,
    startingIconResId: Int = 0
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box stacks the button and the spinner, and the spinner's align(Center) is measured
        // against this Box, which is sized by the button.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            if (isOutLined) {
                CustomButton.OutlinedPrimaryButtonLarge(
                    text = if (loading) "" else text,
                    onClick = onClick,
                    modifier = Modifier
                        .height(50.dp),
                    enabled = enabled,
                    isLoading = loading,
                    true,
                    true,
                    true,
                    shape = RoundedCornerShape(50.dp)
                )
            } else {
                CustomButton.PrimaryButtonLarge(
                    text = if (loading) "" else text,
                    onClick = onClick,
                    modifier = Modifier
                        .height(50.dp),
                    enabled = enabled,
                    isLoading = loading,
                    true,
                    true,
                    true,
                    hasStartingIcon = hasStartingIcon,
                    startingIconResId = startingIconResId,
                    shape = RoundedCornerShape(50.dp)
                )
            }

            // The spinner is declared after the button, so it draws on top of it; at 30dp inside
            // the 50dp height it leaves 10dp above and below.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(30.dp),
                    color = Palette.white
                )
            }
        }
    }
}

/**
 * Shows the filled, enabled, non-loading state with a string resource label.
 */
@Preview
@Composable
fun BottomButtonPreview() {
    BottomButton(
        text = stringResource(R.string.appointment_time_picker_continue_button),
        loading = false,
        onClick = { },
        isOutLined = false,
        hasStartingIcon = false,
        enabled = true
    )
}
