/*
 * Renders a tappable popup that closes itself: while visible, an optional timer calls onClose
 * after dismissDelay milliseconds, and the content is wrapped in SlideDownAnimation driven by the
 * same visible flag. The popup never hides itself, so the caller must set visible to false when
 * onClose runs. Inside, a pill-shaped Surface holds a ConstraintLayout that stacks an optional
 * icon above a single line of text. The variant supplies the background and text colours.
 */
package popup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.animations.SlideDownAnimation
import app.ui.text.ResponsiveText
import com.norbeto.R
import kotlinx.coroutines.delay

/**
 * Shows a message that slides down from the top. Tapping it closes it. A null dismissDelay keeps
 * it open until tapped, and a null messageRes shows empty text. A null iconRes draws no icon.
 */
@Composable fun PopupMessage(
    @StringRes messageRes: Int?,
    visible: Boolean,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    dismissDelay: Long? = 3000,
    variant: PopupVariant = PopupVariant.SUCCESS,
    @DrawableRes iconRes: Int? = null,
) {
    // Closes the popup on its own once the delay has passed
    if (visible && dismissDelay != null) {
        // Keyed on visible and dismissDelay, so a new delay restarts the timer. When visible turns
        // false, the effect leaves composition and its coroutine is cancelled, so a pending delay
        // does not fire onClose again.
        LaunchedEffect(visible, dismissDelay) {
            delay(dismissDelay)
            onClose()
        }
    }
    SlideDownAnimation(visible = visible) {
        // Padding comes before clickable, so the 16dp outer margin is not part of the tap area.
        // The 100dp corner radius is clamped to half the height, which gives fully round ends.
        Surface(
            modifier =
                modifier
                    .padding(16.dp)
                    .clickable { onClose() },
            shape = RoundedCornerShape(100.dp),
            color = variant.containerColor(),
            elevation = 18.dp,
        ) {
            // The vertical padding of 8dp adds to the 16dp and 8dp margins set below. The text
            // therefore ends up 24dp from the top without an icon and 16dp from the bottom.
            ConstraintLayout(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
            ) {
                // Both references are created even when there is no icon. The text constraints
                // below only link to iconRef when iconRes is non-null.
                val (iconRef, messageRef) = createRefs()
                iconRes?.let {
                    Icon(
                        painterResource(it),
                        null,
                        Modifier
                            .size(28.dp)
                            .constrainAs(iconRef) {
                                // Linking both start and end to the parent centres the 28dp icon
                                // horizontally, 16dp below the top.
                                top.linkTo(parent.top, 16.dp)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            },
                        tint = Color.Unspecified,
                    )
                }
                ResponsiveText(
                    text = messageRes?.let { stringResource(it) }.orEmpty(),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .constrainAs(messageRef) {
                                // With an icon, the text sits 8dp under it and is bounded by the
                                // icon's horizontal edges. Without one, it starts 16dp from the
                                // top and spans the parent.
                                if (iconRes != null) top.linkTo(iconRef.bottom, 8.dp)
                                else top.linkTo(parent.top, 16.dp)
                                if (iconRes != null) start.linkTo(iconRef.start)
                                else start.linkTo(parent.start)
                                bottom.linkTo(parent.bottom, 8.dp)
                                if (iconRes != null) end.linkTo(iconRef.end)
                                else end.linkTo(parent.end)
                                // fillToConstraints sizes the width from the start and end links,
                                // not from fillMaxWidth.
                                width = Dimension.fillToConstraints
                            },
                    style =
                        TextStyle(
                            color = variant.contentColor(),
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.gt_walsheim_regular, FontWeight.Normal)),
                            lineHeight = 24.sp,
                        ),
                    maxLines = 1,
                )
            }
        }
    }
}
