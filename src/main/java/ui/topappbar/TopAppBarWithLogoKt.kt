/*
 * Builds a flat top app bar with no elevation and no content padding. It shows a vector logo at
 * the start of the row and a BikeSelector after it. The BikeSelector appears with animation only
 * while showTitle is true and receives title as its imageUrl.
 */
package ui.topappbar

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.ui.selector.BikeSelector
import app.ui.theme.Colors

@Composable
fun TopAppBarWithLogo(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Colors.color02,
    @DrawableRes logoRes: Int,
    showTitle: Boolean = false,
    title: String,
    onBikeImageClicked: () -> Unit,
) {
    TopAppBar(
        backgroundColor = backgroundColor,
        elevation = 0.dp,
        contentPadding = PaddingValues(
            0.dp,
        ),
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Color.Unspecified turns off tinting so the vector keeps its own colours; the empty
            // description gives screen readers no label for it.
            Icon(
                imageVector = ImageVector.vectorResource(logoRes),
                contentDescription = "",
                tint = Color.Unspecified,
            )

            // The selector animates in and out as showTitle changes and forwards clicks to
            // onBikeImageClicked.
            AnimatedVisibility(showTitle) {
                BikeSelector(
                    imageUrl = title,
                    onBikeImageClicked = onBikeImageClicked,
                )
            }
        }
    }
}
