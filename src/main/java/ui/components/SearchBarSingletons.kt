/*
 * Holds two shared icon lambdas for a search bar: a back arrow drawn from a drawable resource and
 * the material Search icon.
 */
package ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.norbeto.R

object SearchBarSingletons {
  /**
   * The Unspecified tint keeps the vector's own colours, unlike searchIcon.
   */
  val backArrowIcon: @Composable () -> Unit = {
        Icon(imageVector=ImageVector.vectorResource(id = R.drawable.arrow_back),
					contentDescription = null,
					tint = Color.Unspecified,
				)
  }

  /**
   * Padding comes before size, so the icon takes 54dp in total: a 24dp glyph with 15dp of padding
   * on each side, tinted with the default content colour.
   */
  val searchIcon: @Composable () -> Unit = {
        Icon(
					imageVector = Icons.Default.Search,
					contentDescription = "",
					modifier = Modifier.padding(15.dp).size(24.dp),
				)
  }
}
