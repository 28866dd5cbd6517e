/*
 * Holds a composable icon lambda for the more-options drop-down arrow.
 */
package app.cancelled.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.norbeto.R

internal object MoreOptionsIcons {

    /**
     * The tint is Unspecified, so the drawable keeps its own colours.
     */
    val dropDownArrowLambda: @Composable () -> Unit = {
        val vector = ImageVector.vectorResource(id = R.drawable.drop_down_arrow_icon)
        Icon(
            vector,
            contentDescription = "Drop-Down Arrow",
            tint = Color.Unspecified,
        )
    }
}
