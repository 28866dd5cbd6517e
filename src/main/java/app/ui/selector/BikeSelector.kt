/*
 * Draws a pill-shaped, tappable chip holding a round bike image loaded from imageUrl, followed by
 * a chevron-down icon. A tap anywhere in the padded content area calls onBikeImageClicked, with no
 * ripple or press feedback.
 */
package app.ui.selector

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.images.ImageAsync
import app.ui.theme.Colors
import com.norbeto.R
import androidx.compose.material.Icon

@Composable
fun BikeSelector(
    imageUrl: String?,
    onBikeImageClicked: () -> Unit,
) {
    // Remembered so the same source survives recomposition instead of being recreated on every
    // frame that redraws the chip.
    val interactionSource = remember { MutableInteractionSource() }
    // Modifier order matters here. Border and background come before padding, so they fill the
    // full 80 by 40 dp pill; the 20 dp corner radius is half the height, which makes the ends
    // fully round. Clickable comes after padding, so the tap area is only the inset region, 80 -
    // 10 - 17 = 53 dp wide.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier =
            Modifier
                .size(80.dp, 40.dp)
                .border(
                    width = 1.dp,
                    color = Colors.color03,
                    shape = RoundedCornerShape(20.dp),
                ).background(
                    Colors.color02,
                    shape = RoundedCornerShape(20.dp),
                ).padding(start = 10.dp, end = 17.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onBikeImageClicked() },
                ),
    ) {
        // The 29 dp border and background draw the outer circle. The clip comes after the padding,
        // so it applies to the inset 25 by 19 dp area (29 - 2 - 2 by 29 - 5 - 5), where
        // CircleShape rounds to a stadium rather than a circle.
        ImageAsync(
            url = imageUrl,
            modifier =
                Modifier
                    .size(29.dp)
                    .border(
                        width = 1.dp,
                        color = Colors.color03,
                        shape = CircleShape,
                    ).background(
                        Colors.color14,
                        shape = CircleShape,
                    ).padding(
                        start = 2.dp,
                        top = 5.dp,
                        end = 2.dp,
                        bottom = 5.dp,
                    ).clip(CircleShape),
        )
        // Tint Unspecified keeps the vector drawable's own colours, and the 7 dp start padding is
        // the gap after the image in the Start-arranged row.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_chevron_down),
            contentDescription = "",
            modifier = Modifier.padding(start = 7.dp),
            tint = Color.Unspecified,
        )
    }
}
