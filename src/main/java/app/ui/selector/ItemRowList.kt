/*
 * Renders one tappable menu row, a full-width ConstraintLayout with a start icon, an optional
 * label and an end icon, followed by a 1dp divider. A tap anywhere in the padded row passes
 * item.itemId to onItemClick, and the row keeps no state of its own.
 */
package app.ui.selector

import app.ui.theme.Colors
import app.ui.theme.Typography
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.clickable
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import helpmenu.AccountItemId
import helpmenu.HelpMenuItem

@Composable
fun ItemRowList(
    backgroundColor: Color = Colors.color10,
    item: HelpMenuItem,
    onItemClick: (AccountItemId) -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onItemClick(item.itemId) }
            .padding(16.dp)
    ) {
        // With a string resource the label uses color10. Otherwise it uses backgroundColor, which
        // also defaults to color10, so the color differs only when a caller passes another
        // backgroundColor.
        val textColor =
            if (item.textResourceId != 0) Colors.color10
            else backgroundColor

        // The label is constrained to both icons, including endIcon, which is declared later.
        // ConstraintLayout resolves the links when it measures, so the order of declaration does
        // not matter.
        val (startIcon, text, endIcon) = createRefs()
        Icon(
            imageVector = ImageVector.vectorResource(item.startImageVector),
            contentDescription = "",
            modifier = Modifier
                .size(28.dp)
                .constrainAs(startIcon) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                },
            tint = Color.Unspecified
        )

        // A string resource takes precedence over the plain item text
        val rowText: String? = when {
            item.textResourceId != 0 -> stringResource(item.textResourceId)
            item.itemText != null -> item.itemText
            else -> null
        }
        // If textResourceId is 0 and itemText is null, no label is emitted and the row shows only
        // its two icons.
        if (rowText != null) {
            Text(
                text = rowText,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .constrainAs(text) {
                        top.linkTo(parent.top)
                        start.linkTo(startIcon.end)
                        end.linkTo(endIcon.start)
                        bottom.linkTo(parent.bottom)
                        // fillToConstraints sizes the label to exactly the gap between the icons,
                        // so long text wraps rather than running under the end icon.
                        width = Dimension.fillToConstraints
                    },
                color= textColor,
                style = Typography.compactTypography.body1
            )
        }
        Icon(
            imageVector = ImageVector.vectorResource(item.endImageVector),
            contentDescription = "",
            modifier = Modifier
                .constrainAs(endIcon) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            tint = Color.Unspecified
        )
    }
    // The divider is outside the ConstraintLayout, so it sits beside the row in the caller's
    // layout and is not part of the clickable area.
    Divider(
        color = Colors.color23,
        thickness = 1.dp,
        startIndent = 0.dp
    )
}
