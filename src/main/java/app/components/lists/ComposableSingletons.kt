/*
 * Holds one composable lambda, created once with the object, that shows a localized string
 * resource as bold text with a 19sp line height, based on the medium typography's body1 style.
 */
package app.components.lists

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.theme.Typography

internal object ComposableSingletons {
  // Header text shown above the store list
  val storeVerticalListHeader: @Composable () -> Unit = {
    Text(
      text = stringResource(2131887275),
      style = Typography.mediumTypography.body1.copy(
        fontWeight = FontWeight.Bold,
        lineHeight = 19.sp,
      ),
    )
  }
}
