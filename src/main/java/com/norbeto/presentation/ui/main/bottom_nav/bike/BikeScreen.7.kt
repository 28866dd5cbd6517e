package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.norbeto.R
import com.norbeto.data.models.subscription.SelectableSubscription
import com.norbeto.presentation.theme.AppTypography
import com.norbeto.presentation.theme.Palette

// One subscription row with a badge, its texts and a selection mark.
@Composable
fun BikeSubscriptionItem(
    subscription: SelectableSubscription,
    state: ImageLabelState?,
    onBikeSelected: (String) -> Unit
) {
    // Remembered so the same source survives recomposition; with indication = null, taps show no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Padding comes before clickable, so the 24dp/16dp margins around the row do not respond to
    // taps; only the inner content area selects the subscription.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    onBikeSelected(subscription.subscriptionId)
                }
            )
    ) {
        // The check ref is always created, even when no mark is drawn, because the text column's
        // end links to it.
        val (badge, text, check) = createRefs()

        BadgeBox(
            modifier = Modifier.constrainAs(badge) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
            },
            subscription = subscription,
            state = state
        )
        Column(
            modifier = Modifier.constrainAs(text) {
                top.linkTo(parent.top)
                start.linkTo(badge.end, margin = 22.dp)
                end.linkTo(check.start, margin = 6.dp)
                bottom.linkTo(parent.bottom)
                // The column spans from 22dp after the badge to 6dp before the mark, so long texts
                // wrap instead of overlapping either side.
                width = Dimension.fillToConstraints
            }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = subscription.businessUnit,
                style = AppTypography.subtitle1.copy(fontWeight = FontWeight.W700, fontSize = 19.sp)
            )

            Text(
                text = if (subscription.isPendingDelivery) stringResource(R.string.pending_delivery_asset_id_title)
                else "${subscription.assetCategory} - ${subscription.assetCode}",
                modifier = Modifier.padding(top = 4.dp),
                style = AppTypography.body2.copy(color = Palette.textGray, fontSize = 21.sp)
            )

        }
        if (subscription.isCurrentlySelectedSubscription) {
            Canvas(modifier = Modifier.size(15.dp).constrainAs(check) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }) {
                // Right triangle on the 15dp canvas: top-right, bottom-right, bottom-left, then
                // back to top-right, with the right angle at bottom-right.
                val path = Path().apply {
                    moveTo(size.width, 0f)
                    lineTo(size.width, size.height)
                    lineTo(0f, size.height)
                    lineTo(size.width, 0f)
                }
                drawPath(path, SolidColor(Palette.greenASP))
            }
        }
    }
}
