/*
 * Holds two composable lambdas as values of one shared object, so every reference to them uses the
 * same instances.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.norbeto.R
import com.norbeto.presentation.theme.Palette

internal object ComposableSingletonsStoreScreen {
  /**
   * Color.Unspecified keeps the drawable's own colors, and the null content description gives the
   * icon no text for accessibility services.
   */
  val gpsButtonIcon: @Composable () -> Unit = { Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_gps), contentDescription = null, tint = Color.Unspecified) }

  /**
   * The AnimatedVisibilityScope receiver means this spinner can only be invoked as content inside
   * an AnimatedVisibility block.
   */
  val loadingIndicator: @Composable AnimatedVisibilityScope.() -> Unit = { CircularProgressIndicator(modifier = Modifier.size(60.dp), color = Palette.swapBlue) }
}
