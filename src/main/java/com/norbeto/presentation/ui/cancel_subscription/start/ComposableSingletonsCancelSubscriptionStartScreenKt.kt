/*
 * Holds one shared composable lambda that draws the close icon from a vector drawable, so callers
 * reuse a single instance.
 */
package com.norbeto.presentation.ui.cancel_subscription.start

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.norbeto.R

@Suppress("ktlint:standard:property-naming")
object ComposableSingletonsCancelSubscriptionStartScreenKt {
    /**
     * Because this is a var, assigning it changes the icon for every later reader;
     * Color.Unspecified keeps the drawable's own colors untinted.
     */
    internal var closeIcon: @Composable () -> Unit =
        {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_close),
                contentDescription = "",
                tint = Color.Unspecified,
            )
        }
}
