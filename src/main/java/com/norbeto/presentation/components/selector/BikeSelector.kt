/*
 * Draws a fixed 80×40 dp rounded pill that shows the selected bike's image, loaded through Coil,
 * next to a down chevron. The pill hands every tap to the caller's callback and keeps no selection
 * state of its own.
 */
package com.norbeto.presentation.components.selector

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
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norbeto.R
import com.norbeto.presentation.theme.Palette

/**
 * The caller owns selection state: selectedBikeImage is passed straight to Coil as request data,
 * and onBikeImageClicked runs on each tap.
 */
@Composable
fun BikeSelector(selectedBikeImage: String?, onBikeImageClicked: () -> Unit) {
    // The interaction source is remembered so it lasts across recompositions. With indication set
    // to null, taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Border and background come before padding, so they fill the whole pill. Clickable comes
    // after padding, so taps register only inside the padded area.
    Row(
        modifier = Modifier
            .size(80.dp, 40.dp)
            .border(1.dp, Palette.borderGray, RoundedCornerShape(20.dp))
            .background(Palette.white, RoundedCornerShape(20.dp))
            .padding(start = 10.dp, end = 17.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onBikeImageClicked() }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The gray circle is drawn before the 2/5 dp padding, and clip comes after it, so the
        // image sits inset within the circle. Placeholder and error both use ic_bike, so the bike
        // icon shows while loading and on failure.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(selectedBikeImage)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(29.dp)
                .border(1.dp, Palette.borderGray, CircleShape)
                .background(Palette.backgroundGray, CircleShape)
                .padding(start = 2.dp, top = 5.dp, bottom = 5.dp, end = 2.dp)
                .clip(CircleShape),
            placeholder = painterResource(id = R.drawable.ic_bike),
            error = painterResource(id = R.drawable.ic_bike),
            contentScale = ContentScale.Fit
        )
        // Color.Unspecified keeps the vector's own colors instead of tinting it.
        Icon(
            ImageVector.vectorResource(id = R.drawable.ic_blue_chevron_down),
            contentDescription = "",
            modifier = Modifier.padding(start = 7.dp),
            tint = Color.Unspecified
        )
    }
}
