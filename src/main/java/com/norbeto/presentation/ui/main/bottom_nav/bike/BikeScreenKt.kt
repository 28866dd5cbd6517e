package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.norbeto.R
import com.norbeto.presentation.components.appBarHeight
import com.norbeto.presentation.components.selector.BikeSelector
import com.norbeto.presentation.theme.Palette

// Top app bar with the logo, the optional referral gift and the bike selector.
@Composable
fun TopAppBarWithActions(
    showReferral: Boolean = false,
    hasMultipleSubscriptions: Boolean = false,
    selectedBikeImage: String?,
    onReferralClicked: () -> Unit,
    onBikeImageClicked: () -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // Zero content padding and elevation leave the Row's own insets as the only spacing, with
        // no shadow.
        TopAppBar(
            backgroundColor = Palette.backgroundGray,
            elevation = 0.dp,
            contentPadding = PaddingValues(0.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(appBarHeight)
                    .padding(start = 20.dp, top = 15.dp, end = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Unspecified tint keeps the vector's own colours instead of the content colour.
                Icon(
                    imageVector = ImageVector.vectorResource(
                        id = R.drawable.ic_norbeto_logo
                    ),
                    contentDescription = "",
                    tint = Color.Unspecified
                )
                // Fills the width left after the logo, so End arrangement pushes the gift and bike
                // selector to the right edge.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (showReferral) {
                        // Padding comes before clickable, so the 17dp gap to the selector is not
                        // part of the tap target.
                        Icon(
                            imageVector = ImageVector.vectorResource(
                                id = R.drawable.ic_gift_black_circular
                            ),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(end = 17.dp)
                                .clickable { onReferralClicked() },
                            tint = Color.Unspecified
                        )
                    }
                    // With one subscription no selector is shown; a null selectedBikeImage is
                    // passed through unchanged.
                    if (hasMultipleSubscriptions) {
                        BikeSelector(selectedBikeImage, onBikeImageClicked)
                    }
                }
            }
        }
    }
}
