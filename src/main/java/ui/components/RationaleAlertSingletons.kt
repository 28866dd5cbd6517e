/*
 * Holds a shared composable showing the permission rationale string from resources. It can only be
 * called inside a RowScope.
 */
package ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norbeto.R

object RationaleAlertSingletons {
  val permissionText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.content_permission),
					)
  }
}
