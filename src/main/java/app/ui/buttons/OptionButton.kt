/*
 * Draws a full-width card that can be selected, with a caller-supplied content slot and a trailing
 * icon, and animates its colors as its state changes. The card's background and the content color
 * each follow the selected and highlighted flags. The content lambda receives the animated content
 * color, so the caller's text can follow the selection state. The layout gives the content the
 * remaining width and leaves the icon at its own size.
 */
package app.ui.buttons

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.Colors
import app.ui.theme.Dimensions

@Composable
fun OptionButton(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    highlighted: Boolean,
    onClick: () -> Unit,
    content: @Composable (Color) -> Unit,
    icon: @Composable () -> Unit,
) {
    // Selected is checked first. With selected = true and highlighted = true the target is
    // color26, not color09. animateColorAsState fades from the previous color instead of jumping.
    val cardBackgroundColor by animateColorAsState(
        targetValue = if (selected) Colors.color26 else if (highlighted) Colors.color09 else Colors.color10,
        label = "card item selected background color"
    )

    // This stroke is applied only when highlighted is false, so in practice it is color26, the
    // same color as the selected background.
    val border = BorderStroke(1.dp, if (highlighted) Colors.color09 else Colors.color26)

    // A selected option can't be clicked again; highlighted options have no border
    Surface(
        modifier = modifier.fillMaxWidth().clickable(enabled = !selected) { onClick() },
        shape = RoundedCornerShape(3.dp),
        color = cardBackgroundColor,
        border = if (highlighted) null else border,
        elevation = 0.dp,
    ) {
        Row(
            modifier = Modifier.padding(Dimensions.size5),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This is the only weighted child in the Row, so it takes all the width left after the
            // icon is measured. The end padding keeps the content away from the icon.
            Column(
                modifier = Modifier.weight(0.9f).padding(end = Dimensions.size12),
            ) {
                // The content color depends only on selection, color13 when unselected and color12
                // when selected. Highlighting does not change it.
                val cardContentColor by animateColorAsState(
                    targetValue = if (!selected) Colors.color13 else Colors.color12,
                    label = "card item selected content color"
                )

                content(cardContentColor)
            }

            // The icon has no weight, so it keeps its own width at the trailing edge and is
            // centered vertically by the Row.
            icon()
        }
    }
}
