/*
 * Builds two stateless Compose pieces: a top bar and a card for a booked swap. Neither holds
 * state; each takes flags, resource ids or a BookedSwapBlock from the caller and reports taps only
 * through the lambdas it is given, so any change happens outside. The bar decides which right-hand
 * actions to show from its two Boolean flags, and the card decides its spacing and button label
 * from the swap's own checks.
 */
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
import com.norbeto.presentation.components.AppBarHeight
import com.norbeto.presentation.components.selector.BikeSelector
import com.norbeto.presentation.theme.Palette
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.presentation.components.buttons.CustomButton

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

        // Zero elevation and zero content padding leave no shadow and no built-in inset, so the
        // Row's own padding alone places the content.
        TopAppBar(
            backgroundColor = Palette.backgroundGray,
            elevation = 0.dp,
            contentPadding = PaddingValues(0.dp)
        ) {
            // The height is fixed to AppBarHeight, and the 15dp top padding pushes the content
            // down inside that fixed height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppBarHeight)
                    .padding(start = 20.dp, top = 15.dp, end = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Color.Unspecified keeps the drawable's own colors instead of tinting it with the
                // bar's content color.
                Icon(
                    imageVector = ImageVector.vectorResource(
                        id = R.drawable.ic_norbeto_logo
                    ),
                    contentDescription = "",
                    tint = Color.Unspecified
                )
                // This Row fills the width left after the logo and arranges to the End, so the
                // gift and the selector sit at the right edge while the logo stays left.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (showReferral) {
                        // Padding comes before clickable in the chain, so the 17dp gap to the
                        // selector is not part of the tap area.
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
                    // The selector shows only when the caller says there are several
                    // subscriptions; selectedBikeImage is passed on as is, even when null.
                    if (hasMultipleSubscriptions) {
                        BikeSelector(selectedBikeImage, onBikeImageClicked)
                    }
                }
            }
        }
    }
}

// Card for a planned appointment: the appointment's icon and title in a
// constraint layout, a divider below them and an action button.
@Composable
fun PlannedAppointmentsItem(
    @DrawableRes iconResId: Int,
    @StringRes titleResId: Int,
    swap: BookedSwapBlock,
    onAppointmentClicked: (BookedSwapBlock) -> Unit
) {
    // The top gap depends on the swap: a first delivery gets 32dp, any other swap 16dp, so the
    // first-delivery card sits farther below what comes before it.
    Card(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp, top = if (swap.isFirstDelivery()) 32.dp else 16.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
                    .fillMaxWidth(),
            ) {
                val (
                    icon,
                    title,
                ) = createRefs()

                // Linking both top and bottom to the parent centers the icon vertically, pinned to
                // the left edge.
                Image(
                    modifier = Modifier
                        .constrainAs(icon) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                        },
                    painter = painterResource(id = iconResId),
                    contentDescription = null
                )

                Text(
                    modifier = Modifier
                        .constrainAs(title) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            // The title starts 12dp after the icon's end and ends at the parent's
                            // end; with fillToConstraints its width is the space between, so a
                            // long title wraps instead of running past the card.
                            start.linkTo(icon.end, margin = 12.dp)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        },
                    text = stringResource(id = titleResId)
                )
            }

            // The divider sits outside the padded ConstraintLayout, so it spans the card's full
            // width.
            Divider(
                color = Palette.borderGray,
                thickness = 1.dp
            )

            // A drop-off gets the manage-cancellation label, any other swap the show/edit label.
            // Either way the tap returns the same swap, so the caller knows which card was
            // pressed. The button is always enabled and never shows loading.
            CustomButton.TextButton(
                text = stringResource(if (swap.isDropOff()) R.string.action_manage_cancellation else R.string.action_show_edit_appointment),
                onClick = { onAppointmentClicked(swap) },
                modifier = Modifier.padding(start = 0.dp, end = 0.dp, top = 5.dp, bottom = 8.dp),
                enabled = true,
                isLoading = false,
                isNewColors = true
            )
        }
    }
}
