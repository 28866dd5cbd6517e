/*
 * Draws a drawable resource at 55 dp, centered inside a 130 dp circle filled with backgroundColor
 * (Colors.color02 by default).
 */
package icons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.Colors

@Composable
fun CircledIcon(@DrawableRes iconRes: Int, modifier: Modifier = Modifier, backgroundColor: Color = Colors.color02) {
    // The caller's modifier comes first, so its padding or size applies outside the clip. The clip
    // comes before background so the fill is rounded. A 100 dp corner radius is more than half of
    // 130 dp (65), so the shape is a full circle.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(100.dp))
            .background(backgroundColor)
            .size(130.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The null content description marks the icon as decorative for accessibility services.
        androidx.compose.foundation.Image(
            painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(55.dp)
        )
    }
}
