/*
 * Holds shared composable lambdas for the store screens: two icons drawn in their own colours and
 * a sized, themed loading spinner. Because they are stored as values rather than declared as
 * functions, they can be passed directly into parameters that take composable content.
 */
package app.store.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.size
import app.ui.theme.Colors
import com.norbeto.R
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.vectorResource
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier

object StoreScreenComposables {
    /**
     * Color.Unspecified applies no tint, so the vector keeps the colours defined in its resource.
     */
    val filterIcon: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_filter),
            contentDescription = "",
            tint = Color.Unspecified
        )
    }
    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     */
    val mapListIcon: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_map_list),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
    /**
     * Has a receiver, so it can only be invoked inside an AnimatedVisibilityScope.
     */
    val loadingIndicator: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.size(60.dp),
            color = Colors.color05
        )
    }
}
