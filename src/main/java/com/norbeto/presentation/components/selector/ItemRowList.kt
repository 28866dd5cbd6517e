/*
 * Draws one selectable list row: a 28 dp start icon, an optional title and an end icon laid out by
 * a ConstraintLayout, followed by a 1 dp divider. Everything shown comes from a
 * RowSelectorListModel, and a tap passes the item's itemId to onItemClick, so the caller decides
 * what selection means. A preview renders an invoices row built from an AccountListModel.
 */
package com.norbeto.presentation.components.selector

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.norbeto.R
import com.norbeto.data.models.AccountListModel
import com.norbeto.presentation.components.selector.model.RowSelectorItemIDs
import com.norbeto.presentation.components.selector.model.RowSelectorListModel
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.appTypography

/**
 * itemTextColor only affects titles taken from itemText, while resource titles are always drawn in
 * Palette.swapBlack.
 */
@Composable
fun ItemRowList(
    itemTextColor: Color = Palette.swapBlack,
    item: RowSelectorListModel,
    onItemClick: (id: RowSelectorItemIDs) -> Unit,
) {
    // clickable comes before padding, so the 16 dp padding is part of the touch target and the
    // whole row responds to taps.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onItemClick(item.itemId) }
            .padding(16.dp)
    ) {
        val (startIcon, text, endIcon) = createRefs()

        Icon(
            modifier = Modifier
                .size(28.dp)
                .constrainAs(startIcon) {
                    // Linking both top and bottom to the parent centres the icon vertically in the
                    // row.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                },
            tint = Color.Unspecified,
            imageVector = ImageVector.vectorResource(id = item.startImageVector),
            contentDescription = ""
        )

        // A string resource takes precedence over the free text
        val title = when {
            // Zero means no resource, since valid Android resource IDs are nonzero. For example,
            // textResourceId = 0 with itemText = "Main" shows "Main".
            item.textResourceId != 0 -> stringResource(id = item.textResourceId)
            item.itemText != null -> item.itemText
            else -> null
        }
        // The colour uses the same check as the title, so a resource title ignores itemTextColor.
        val textColor = if (item.textResourceId != 0) Palette.swapBlack else itemTextColor

        // With no title the Text is skipped, and the row shows only the two icons.
        title?.let {
            Text(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .constrainAs(text) {
                        top.linkTo(parent.top)
                        start.linkTo(startIcon.end)
                        bottom.linkTo(parent.bottom)
                        // fillToConstraints stretches the text across the space between startIcon
                        // and endIcon, so long titles wrap there instead of running under the end
                        // icon.
                        width = Dimension.fillToConstraints
                        end.linkTo(endIcon.start)
                    },
                style = appTypography.subtitle1.copy(textColor),
                text = it
            )
        }

        Icon(
            modifier = Modifier.constrainAs(endIcon) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            },
            tint = Color.Unspecified,
            imageVector = ImageVector.vectorResource(id = item.endImageVector),
            contentDescription = ""
        )
    }
    // The divider sits outside the ConstraintLayout, so the caller's layout places it after the
    // row, and it is not part of the clickable area.
    Divider(color = Palette.borderGray, thickness = 1.dp)
}

@Preview(showBackground = true, device = Devices.PIXEL_3)
@Composable
fun SingleSelectorPreview() {
    ItemRowList(
        item = AccountListModel(
            itemId = RowSelectorItemIDs.INVOICES,
            startImageVector = R.drawable.ic_invoice_black,
            textResourceId = R.string.invoices_title,
            endImageVector = R.drawable.ic_chevron_right_black,
            header = R.string.account_header_subscription
        ),
        onItemClick = { })
}
