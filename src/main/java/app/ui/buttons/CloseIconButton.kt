/*
 * Draws a dialog's close button: an IconButton padded by the caller's horizontal and vertical
 * amounts, holding the close drawable tinted with the given colour, with clicks sent to onClick.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.norbeto.R

/** The close (X) icon button of a dialog, with its padding and tint. */
@Composable
fun CloseIconButton(onClick: () -> Unit, horizontalPadding: Dp, verticalPadding: Dp, tint: Color) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
    ) {
        // Passing Color.Unspecified as the tint keeps the drawable's own colours.
        Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null, tint = tint)
    }
}
