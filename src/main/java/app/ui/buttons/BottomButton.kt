/*
 * Renders a full-width action button that picks one of two ButtonStyle variants and, while
 * loading, overlays a progress indicator. The Column applies the caller's modifier and stretches
 * to full width. The inner Box stacks the chosen style and the indicator so the indicator can be
 * centered over the button. The loading flag is passed into the style's show call and also decides
 * whether the indicator is drawn.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.Colors

/**
 * Full-width pill button, 50dp tall. The outlined style ignores showIcon and iconResId; only the
 * filled style receives them.
 */
@Composable
fun BottomButton(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    onClick: () -> Unit,
    isEnabled: Boolean = true,
    isOutlined: Boolean = false,
    text: String,
    showIcon: Boolean = false,
    iconResId: Int = 0,
) {
    Column (
        modifier = modifier.fillMaxWidth()
    ) {
        // A Box draws later children above earlier ones and allows align on them, which is what
        // lets the indicator sit over the button.
        Box(
            modifier = Modifier
        ) {
            // The label is hidden while the progress indicator is shown
            if(isOutlined) {
                // Both branches use the same 50dp height and 50dp corner radius, so the corners
                // are as large as the button is tall and the ends come out fully rounded.
                ButtonStyle.OutlinedPrimaryButtonLarge.show(
                    if (isLoading) "" else text,
                    onClick,
                    Modifier.height(50.dp),
                    isEnabled,
                    isLoading,
                    true,
                    true,
                    true,
                    shape = RoundedCornerShape(50.dp)
                )
            }
            else {
                ButtonStyle.PrimaryButtonLarge.show(
                    if (isLoading) "" else text,
                    onClick,
                    Modifier.height(50.dp),
                    isEnabled,
                    isLoading,
                    true,
                    true,
                    true,
                    showIcon = showIcon,
                    iconResId = iconResId,
                    shape = RoundedCornerShape(50.dp)
                )
            }

            // Drawn after the button so it appears on top. Centered at 30dp inside the 50dp
            // height, it leaves 10dp above and below.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center).size(30.dp),
                    color = Colors.color10,
                )
            }
        }
    }
}
