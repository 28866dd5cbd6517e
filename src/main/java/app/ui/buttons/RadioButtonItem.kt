/*
 * Draws a full-width selectable card with caller-supplied content, a trailing radio button and an
 * optional floating badge. The disabled, selected and checked flags decide the animated
 * background, border, content color and radio-dot colors. A single onClick is wired to both the
 * card surface and the radio button. The card and the badge are placed in one ConstraintLayout, so
 * the badge can overlap the card.
 */
package app.ui.buttons

import androidx.annotation.StringRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.theme.Colors
import app.ui.theme.Dimensions
import app.ui.theme.Typography

/**
 * The content lambda receives the animated content color, so its text and icons can follow the
 * disabled state. Selection state stays with the caller, which must update selected inside
 * onClick.
 */
@Composable
fun RadioButtonItem(
    modifier: Modifier = Modifier,
    selected: Boolean,
    disabled: Boolean = false,
    checked: Boolean = true,
    showBadge: Boolean = false,
    @StringRes labelResId: Int = 0,
    verticalPadding: Dp = Dimensions.size5,
    onClick: () -> Unit,
    content: @Composable (Color) -> Unit
) {

    // Disabled is checked first and wins over selected: a disabled, selected item gets color03,
    // not color09.
    val background = when {
        disabled -> Colors.color03
        selected -> Colors.color09
        else -> Colors.color02
    }
    // The target changes whenever disabled or selected changes, and the surface color then
    // animates to it instead of jumping.
    val backgroundColor by animateColorAsState(
        targetValue = background, label = "card item selected background color"
    )
    // This stroke is passed on only while checked and not selected, so the color03 branch is the
    // one that is drawn.
    val border = when {
        selected -> BorderStroke(1.dp, Colors.color09)
        else -> BorderStroke(1.dp, Colors.color03)
    }
    ConstraintLayout(Modifier
        .fillMaxWidth()) {
        // Both refs share the parent, so the badge can be placed relative to the card's edges.
        val (card, label) = createRefs()
        // The animated background and the border only apply while checked; the border is hidden when selected
        Surface(modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = !disabled) { onClick.invoke() }
            .constrainAs(card) {
                // Linking all four sides to the parent pins the card to fill and centre in the
                // layout.
                this.start.linkTo(parent.start)
                this.top.linkTo(parent.top)
                this.bottom.linkTo(parent.bottom)
                this.end.linkTo(parent.end)
            }, shape = RoundedCornerShape(3.dp), color = if (checked) backgroundColor else Colors.color02, border = if (checked && !selected) border else null, elevation = 0.dp
        ) {
            Row(
                modifier = Modifier.padding(horizontal = Dimensions.size5, vertical = verticalPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Enabled items use color10 and disabled items use color11, animated in the same
                // way as the background.
                val contentColor by animateColorAsState(
                    targetValue = if (!disabled) Colors.color10 else Colors.color11,
                    label = "card item selected content color"
                )

                // Weight 0.9f lets the content column take the row width left after the fixed 26dp
                // radio button.
                Column(modifier = Modifier.weight(0.9f).padding(end = 4.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    content(contentColor)
                }
                // A disabled item shows no radio button, and the surface click is also turned off,
                // so it cannot be selected.
                if (!disabled) {
                    // When checked and selected, the card is color09, so the dot uses color02 to
                    // stay visible. When unchecked, the card stays color02, so the dot uses
                    // color09.
                    RadioButton(selected = selected, onClick = onClick, modifier = Modifier.size(26.dp), colors = RadioButtonDefaults.colors(selectedColor = if (checked) Colors.color02 else Colors.color09, unselectedColor = Colors.color03))
                }
            }
        }
        // The badge text is resolved only while showBadge is true, so labelResId must name a real
        // string whenever showBadge is set.
        androidx.compose.animation.AnimatedVisibility(visible = showBadge, modifier = Modifier.constrainAs(label) {
            this.start.linkTo(card.start, margin = Dimensions.size5)
            // The badge's bottom edge sits Dimensions.size34 above the card's bottom edge, which
            // lifts it toward the card's top.
            this.bottom.linkTo(card.bottom, margin = Dimensions.size34)
            this.end.linkTo(card.start, margin = Dimensions.size5)
        }) {
            Box(
                modifier = modifier.background(Colors.color24, RoundedCornerShape(100.dp)), contentAlignment = Alignment.Center
            ) {
                // The text is drawn in color02 at 12sp over the color24 pill.
                Text(
                    text = stringResource(labelResId),
                    modifier = Modifier.padding(horizontal = Dimensions.size82, vertical = 2.dp),
                    style = Typography.compactTypography.body1.copy(color = Colors.color02, fontSize = 12.sp)
                )
            }
        }


    }
}
