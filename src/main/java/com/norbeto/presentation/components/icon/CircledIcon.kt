/*
 * Draws a drawable centered in a 130 dp round badge filled with a background color that defaults
 * to white. The caller's modifier comes first and is followed by clipping, background and size, so
 * the clip shape also bounds the fill.
 */
package com.norbeto.presentation.components.icon

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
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
import com.norbeto.presentation.theme.Palette

@Composable
fun CircledIcon(
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Palette.white
) {
    // A 100 dp corner radius is more than half the 130 dp side, so each corner is scaled down to
    // 65 dp and the shape becomes a full circle.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(100.dp))
            .background(backgroundColor)
            .size(130.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 55 dp image has a null contentDescription, so accessibility services treat it as
        // decorative.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(55.dp)
        )
    }
}
