package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.norbeto.R
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.presentation.components.buttons.CustomButton
import com.norbeto.presentation.theme.Palette

// Card for a planned appointment: the appointment's icon and title in a
// constraint layout, a divider below them and an action button.
@Composable
fun PlannedAppointmentsItem(
    @DrawableRes iconResId: Int,
    @StringRes titleResId: Int,
    swap: BookedSwapBlock,
    onAppointmentClicked: (BookedSwapBlock) -> Unit
) {
    // The first delivery gets 32dp of top padding, others 16dp.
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

                // With a null content description, accessibility services skip the icon and read
                // only the title.
                Image(
                    modifier = Modifier
                        .constrainAs(icon) {
                            // Linking both top and bottom to the parent centres the icon
                            // vertically. The title does the same, so the two stay level.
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
                            start.linkTo(icon.end, margin = 12.dp)
                            end.linkTo(parent.end)
                            // fillToConstraints stretches the title across the space from 12dp
                            // past the icon to the parent end, so a long title wraps there rather
                            // than running past the card.
                            width = Dimension.fillToConstraints
                        },
                    text = stringResource(id = titleResId)
                )
            }

            Divider(
                color = Palette.borderGray,
                thickness = 1.dp
            )

            // The label switches on isDropOff, but the click always hands back the same swap, so
            // the caller has to tell a cancellation from an edit itself.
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
