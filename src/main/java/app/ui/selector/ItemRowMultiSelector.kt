/*
 * Draws one row of a multi-select list as a flat Button that wraps a Card holding an optional
 * icon, a label, a spacer and a checkbox. Colors and the border follow model.isSelected, and the
 * backgrounds animate between their unselected and selected values. Nothing here stores selection:
 * both the button and the checkbox report itemId through onItemClick, and the caller must update
 * model.
 */
package app.ui.selector

import app.ui.theme.Colors
import app.ui.theme.Typography
import helpmenu.SelectableItem
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * selected and model.isSelected are separate inputs. selected only blocks the button's click,
 * while every color and the checkbox state read model.isSelected.
 */
@Composable
fun ItemRowMultiSelector(
    model: SelectableItem,
    itemId: Int,
    selected: Boolean = false,
    onItemClick: (Int) -> Unit
) {
    // When model.isSelected flips, the returned State moves over several frames from the old color
    // to the new target, for example from color14 to color01 on selection.
    val backgroundColor = animateColorAsState(
        if (model.isSelected) Colors.color01 else Colors.color14,
        label = "card item selected background color"
    )

    val buttonBackgroundColor = animateColorAsState(
        if (model.isSelected) Colors.color25 else Colors.color14,
        label = "button item selected background color"
    )

    // When selected is true a tap on the card does nothing, but the checkbox still calls
    // onItemClick.
    Button(
        onClick = {
            if (!selected) {
                onItemClick(itemId)
            }
        },
        modifier = Modifier
            .padding(bottom = 16.dp),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp
        ),
        shape = RoundedCornerShape(3.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorOfState(buttonBackgroundColor),
            contentColor = colorOfState(buttonBackgroundColor)
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(3.dp),
            backgroundColor = labelColorOfState(backgroundColor),
            border = if (!model.isSelected) {
                // Only unselected cards get an outline, and inside this branch isSelected is
                // false, so the stroke is always 1dp of color23.
                BorderStroke(1.dp, if (model.isSelected) Colors.color01 else Colors.color23)
            } else null,
        ) {
            ItemRowContent(
                model=model,
                onItemClick=onItemClick,
                itemId=itemId
            )
        }
    }
}

@Composable
private fun ItemRowContent(model: SelectableItem,
                           onItemClick: (Int) -> Unit,
                           itemId: Int) {
    Row(
        modifier = Modifier
            .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The icon is drawn only when drawableResourceId is non-null, so the label moves to the
        // row's padded start when there is no icon.
        model.drawableResourceId?.let {
            Icon(
                imageVector = ImageVector.vectorResource(it),
                contentDescription = "",
                modifier = Modifier
                    .size(28.dp),
                tint = Color.Unspecified,
            )
        }

        Text(
            text = stringResource(model.textResourceId),
            modifier = Modifier
                .padding(start = 8.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                .align(Alignment.CenterVertically),
            color = if (model.isSelected) Colors.color02 else Color.Unspecified,
            style = Typography.compactTypography.body1
        )
        // The weighted spacer takes all leftover width, which pushes the checkbox to the end of
        // the row whatever the label's length.
        Spacer(
            modifier = Modifier
                .weight(1F)
                .fillMaxWidth()
        )
        // The new checked value is ignored and itemId is reported instead, so the box changes only
        // when the caller updates model.isSelected.
        Checkbox(
            checked = model.isSelected,
            onCheckedChange = {
                onItemClick(itemId)
            },
            modifier = Modifier
                .size(25.dp)
                .align(Alignment.CenterVertically),
            colors = CheckboxDefaults.colors(
                checkedColor = Colors.color14,
                uncheckedColor = Colors.color23,
                checkmarkColor = Colors.color01
            )
        )
    }
}

/**
 * Reading State.value during composition makes the caller recompose on each animation frame.
 */
private fun colorOfState(backgroundColor: State<Color>) = backgroundColor.value
private fun labelColorOfState(backgroundColor: State<Color>) = backgroundColor.value
