/*
 * Renders a vector drawable resource as a clickable icon that calls the caller's onClick on each
 * tap.
 */
package com.norbeto.presentation.components.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

@Composable
fun SwapIconButton(
    modifier: Modifier = Modifier,
    @DrawableRes imageVector: Int,
    onClick: () -> Unit,
) {
    // Color.Unspecified skips tinting, so the drawable keeps its own colors; clickable is appended
    // after the caller's modifier.
    Icon(
        imageVector = ImageVector.vectorResource(imageVector),
        contentDescription = "",
        modifier = modifier
            .clickable { onClick() },
        tint = Color.Unspecified
    )
}
