/*
 * Provides a shared back-arrow icon lambda for a step progress toolbar, using the same drawable
 * and untinted rendering as the top app bar's.
 */
package ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.norbeto.R

object StepProgressViewToolbarSingletons {
  /**
   * Built once when the object is first accessed and reused by every caller.
   */
  val backArrowIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_back),
        contentDescription="",
        tint = Color.Unspecified,
      )
  }
}
