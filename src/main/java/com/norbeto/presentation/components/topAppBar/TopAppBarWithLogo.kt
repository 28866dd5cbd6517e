/*
 * Draws a flat top app bar with a vector logo at the start and, only while
 * hasMultipleSubscriptions is true, a bike selector at the end that passes clicks to
 * onBikeImageClicked. The caller's modifier goes on the inner row, not the bar, so any padding or
 * width comes from it.
 */
package com.norbeto.presentation.components.topAppBar

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.norbeto.presentation.components.selector.BikeSelector
import com.norbeto.presentation.theme.Palette

@Composable
fun TopAppBarWithLogo(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Palette.white,
    @DrawableRes resourceId: Int,
    hasMultipleSubscriptions: Boolean = false,
    selectedBikeImage: String,
    onBikeImageClicked: () -> Unit,
) {
    // With zero elevation and zero content padding, the bar is flat and only the row's modifier
    // sets its insets.
    TopAppBar(
        backgroundColor = backgroundColor,
        elevation = 0.dp,
        contentPadding = PaddingValues(0.dp),
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Color.Unspecified turns off tinting, so the vector keeps its own drawn colors.
            Icon(
                imageVector = ImageVector.vectorResource(resourceId),
                contentDescription = "",
                tint = Color.Unspecified,
            )

            // Changing the flag animates the selector in or out. SpaceBetween keeps the logo at
            // the start whether or not the selector is shown.
            AnimatedVisibility(visible = hasMultipleSubscriptions) {
                BikeSelector(
                    selectedBikeImage = selectedBikeImage,
                    onBikeImageClicked = onBikeImageClicked
                )
            }
        }
    }
}
