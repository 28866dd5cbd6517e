/*
 * Renders a message card with a 1dp colored border and 10dp rounded corners, holding an optional
 * leading icon, an optional title and a required subtitle. Inside the card, a ConstraintLayout
 * pins each text to the icon's end when the icon is shown, or to the parent's start otherwise. The
 * icon's visibility is worked out once per resource id and read by every text's start constraint.
 * Three previews call the card with different combinations of title, modifier and click callback.
 */
package com.norbeto.presentation.components.cards

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.norbeto.R
import com.norbeto.presentation.theme.Palette

@Composable
fun GeneralMessageCard(
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int = 0,
    title: String? = null,
    subTitle: String,
    borderColor: Color,
    backgroundColor: Color = Palette.white,
    iconColor: Color? = null,
    onCardClicked: (() -> Unit)? = null
) {
    // The icon is only shown when a drawable resource was given
    val imageVisible = remember(iconResId) { mutableStateOf(iconResId != 0) }
    // A null callback turns the clickable modifier off, so the card gets no click handling or
    // ripple at all, rather than handling clicks that do nothing.
    val enabled = onCardClicked != null
    // Remembered per callback instance, so the same wrapper lambda is passed to clickable across
    // recompositions until a different callback arrives.
    val onClick: () -> Unit = remember(onCardClicked) { { onCardClicked?.invoke() } }
    Card(
        modifier = modifier
            .clickable(
                enabled = enabled,
                onClick = onClick
            ),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = backgroundColor,
        border = BorderStroke(width = 1.dp, color = borderColor)
    ) {
        ConstraintLayout(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            // All three references are created on every composition, even when the icon or the
            // title is not drawn; only the composed ones take part in the layout.
            val (icon, titleText, bodyText) = createRefs()

            if (imageVisible.value) {
                Icon(
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .constrainAs(icon) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                        },
                    painter = painterResource(id = iconResId),
                    contentDescription = null,
                    tint = iconColor ?: LocalContentColor.current
                )
            }

            // Both null and whitespace-only titles take this branch. For example, a title of "   "
            // shows just the subtitle, pinned to the top of the card.
            if (title.isNullOrBlank()) {
                Text(
                    modifier = Modifier
                        .padding(end = 5.dp)
                        .constrainAs(bodyText) {
                            // When no icon was given, the text starts at the padded left edge
                            // instead of after the icon.
                            start.linkTo(if (imageVisible.value) icon.end else parent.start)
                            top.linkTo(parent.top)
                        },
                    text = subTitle,
                )
            } else {
                // The title fills the width with 10dp end padding, which sets how far its long
                // text wraps before reaching the card edge.
                Text(
                    modifier = Modifier
                        .constrainAs(titleText) {
                            start.linkTo(if (imageVisible.value) icon.end else parent.start)
                            top.linkTo(parent.top)
                        }
                        .fillMaxWidth()
                        .padding(end = 10.dp),
                    text = title,
                )

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(bodyText) {
                            // The subtitle hangs under the title's bottom edge, so its vertical
                            // position follows however many lines the title wraps to.
                            top.linkTo(titleText.bottom)
                            start.linkTo(if (imageVisible.value) icon.end else parent.start)
                        }
                        .padding(end = 5.dp),
                    text = subTitle,
                )
            }
        }
    }
}

/**
 * Shows the full variant: icon, long title and subtitle, clickable through an empty callback, with
 * side and top padding.
 */
@Preview
@Composable
fun GeneralMessageCardPreview() {
    GeneralMessageCard(
        modifier = Modifier
            .padding(start = 20.dp, top = 16.dp, end = 20.dp),
        iconResId = R.drawable.ic_snowflake,
        title = "Is your bike ready for super long copy winter?",
        subTitle = "Come in for your super long winter check-up.",
        borderColor = Palette.swapBlue,
        onCardClicked = {}
    )
}

@Preview
@Composable
fun GeneralMessageCardWithoutIconPreview() {
    // Passes no title and no click callback, so the card draws only the subtitle and ignores
    // clicks.
    GeneralMessageCard(
        iconResId = R.drawable.ic_snowflake,
        subTitle = "You missed your payment of [X amount]",
        borderColor = Palette.swapErrorRed
    )
}

@Preview
@Composable
fun GeneralMessageCarWithoutTitlePreview() {
    // Takes its subtitle from a string resource and uses a yellow border, with no title and no
    // click callback.
    GeneralMessageCard(
        modifier = Modifier
            .padding(top = 22.dp),
        iconResId = R.drawable.ic_location_pin,
        subTitle = stringResource(R.string.address_outside_service_area_error),
        borderColor = Palette.warningYellow
    )
}
