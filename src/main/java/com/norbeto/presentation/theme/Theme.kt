package com.norbeto.presentation.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val LightThemeColors = lightColors(
    primary = Palette.swapBlue,
)

/**
 * This should be wrapped around all screens of the application to give
 * access to a consistent set of typography, colors, shapes and design
 * tokens.
 * This Theme manages the fallback behaviour for any color or typography
 * that we don't override with our own values.
 */
@Composable
fun AppTheme(enablePadding: Boolean? = true, content: @Composable () -> Unit) {

    MaterialTheme(
        colors = LightThemeColors,
        typography = walsheimTypography,
    ) {

        // Only an explicit true adds padding. Both false and null give zero. The bottom edge is
        // never padded.
        val paddingStart = if (enablePadding == true) 20.dp else 0.dp
        val paddingTop = if (enablePadding == true) 15.dp else 0.dp
        val paddingEnd = if (enablePadding == true) 20.dp else 0.dp

        // Background is applied after padding, so white fills only the inner area. The padded
        // margins show whatever lies beneath the Box.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = paddingStart, top = paddingTop, end = paddingEnd)
                .background(Palette.white),
        ) {
            content()
        }
    }
}
