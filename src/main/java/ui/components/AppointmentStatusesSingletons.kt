/*
 * Keeps one shared composable lambda for reminder text, styled with the theme's body2 and set 35dp
 * below whatever sits above it.
 */
package ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import app.ui.theme.Typography

object AppointmentStatusesSingletons {
  /**
   * The AnimatedVisibilityScope receiver means this lambda can only be passed as the content of an
   * AnimatedVisibility block.
   */
  val ebikeReminderText: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
        text = buildAnnotatedStringForEbikeReminder(),
        modifier = Modifier.padding(top = 35.dp),
        style = Typography.mediumTypography.body2
      )
  }
}
