/*
 * Renders one row of a multi-select list as a flat button wrapping a card, with colors and
 * checkbox state taken from model.isSelected. The row keeps no selection state of its own: both
 * the button press and the checkbox report the row's index through onItemClick, so the caller must
 * pass back an updated model for the look to change. The two previews render the row from a
 * Defects model that differs only in one unnamed argument, one unselected and one selected.
 */
package com.norbeto.presentation.components.selector

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norbeto.R
import com.norbeto.data.models.defects.DefectType
import com.norbeto.data.models.defects.Defects
import com.norbeto.presentation.components.selector.model.RowMultiSelectorListModel
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.appTypography

/**
 * isSelected is read from the model on each recomposition. index is passed unchanged to
 * onItemClick, so it must match the item's position in the caller's list.
 */
@Composable
fun ItemRowMultiSelector(
    model: RowMultiSelectorListModel,
    index: Int,
    onItemClick: (Int) -> Unit
) {
    // When isSelected flips, animateColorAsState fades to the new target color instead of jumping;
    // the label only names the animation in tooling.
    val cardBackgroundColor by animateColorAsState(
        if (model.isSelected) Palette.activeStatus else Palette.white,
        label = "card item selected background color"
    )
    val buttonBackgroundColor by animateColorAsState(
        if (model.isSelected) Palette.swapBlue else Palette.white,
        label = "button item selected background color"
    )

    // With zero elevation in both the default and pressed states, the button casts no shadow, so
    // only the card's colors and border mark the row.
    val buttonElevation =
        ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp
        )

    val buttonShape = RoundedCornerShape(3.dp)
    val buttonColor =
        ButtonDefaults.buttonColors(
            backgroundColor = buttonBackgroundColor,
            contentColor = buttonBackgroundColor
        )

    // Zero content padding lets the card fill the whole button area, and the bottom padding spaces
    // stacked rows 16 dp apart.
    Button(
        onClick = {
            onItemClick(index)
        },
        modifier = Modifier.padding(bottom = 16.dp),
        elevation = buttonElevation,
        shape = buttonShape,
        colors = buttonColor,
        contentPadding = PaddingValues(0.dp)
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(3.dp),
            backgroundColor = cardBackgroundColor,
            border = if (model.isSelected) {
                null
            } else {
                // Unselected rows get a 1 dp outline. Selected rows draw none and rely on the
                // activeStatus card background instead.
                BorderStroke(
                    1.dp,
                    if (model.isSelected) {
                        Palette.activeStatus
                    } else {
                        Palette.borderGray
                    }
                )
            }
        ) {
            Row(
                modifier = Modifier
                    .padding(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is drawn only when drawableResourceId is non-null; otherwise the text
                // starts the row. An unspecified tint keeps the vector's own colors.
                model.drawableResourceId?.let { drawableResourceId ->
                    Icon(
                        modifier = Modifier.size(28.dp),
                        imageVector = ImageVector.vectorResource(id = drawableResourceId),
                        contentDescription = "",
                        tint = Color.Unspecified
                    )
                }
                Text(
                    modifier = Modifier
                        .padding(start = 8.dp, end = 16.dp)
                        .align(Alignment.CenterVertically),
                    text = stringResource(id = model.textResourceId),
                    style = appTypography.subtitle1
                )
                // The weighted spacer takes all leftover width and pushes the checkbox to the
                // row's end, whatever the length of the text.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                )

                // onCheckedChange ignores the new checked value and calls onItemClick(index),
                // exactly like the button, so the caller decides the toggle. Checked boxes are
                // white with an activeStatus checkmark.
                Checkbox(
                    modifier = Modifier
                        .size(25.dp)
                        .align(Alignment.CenterVertically),
                    checked = model.isSelected,
                    onCheckedChange = {
                        onItemClick(index)
                    },
                    colors = CheckboxDefaults.colors(
                        checkedColor = Palette.white,
                        uncheckedColor = Palette.borderGray,
                        checkmarkColor = Palette.activeStatus,
                    )
                )
            }
        }
    }
}

@Preview
@Composable
fun ItemRowMultiSelectorUnSelectedPreview() {
    // The unnamed third argument, false here and true in the other preview, is the only value that
    // differs between the two previews.
    val model = Defects(
        textResourceId = R.string.defect_saddle_name,
        drawableResourceId = R.drawable.ic_bike_saddle,
        false,
        defectType = DefectType.SADDLE,
        comment = ""
    )
    ItemRowMultiSelector(
        model = model,
        index = 0,
        {}
    )
}

@Preview
@Composable
fun ItemRowMultiSelectorSelectedPreview() {
    val model = Defects(
        textResourceId = R.string.defect_saddle_name,
        drawableResourceId = R.drawable.ic_bike_saddle,
        true,
        defectType = DefectType.SADDLE,
        comment = ""
    )
    ItemRowMultiSelector(
        model = model,
        index = 0,
        {}
    )
}
