/*
 * A dropdown selector in Compose Material: a bordered, clickable field shows a label and the
 * selected value, and tapping it toggles a DropdownMenu that lists every value. After layout, the
 * field's measured size is written back into state so the menu can match its width. The expanded
 * flag drives the border colour and width, the label colour and the arrow rotation. Picking an
 * item reports its index through onChange and then closes the menu; the caller owns the selection
 * and must pass the new index back in.
 */
package com.norbeto.presentation.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.appTypography
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Selection is only read here, so the shown text changes only when the caller recomposes with the
 * index it received through onChange.
 */
@Composable
fun Spinner(
    values: List<String>,
    selectedIndex: Int?,
    onChange: (Int) -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Transparent
) {
    var expanded by remember { mutableStateOf(false) }
    // Starts at Size.Zero, so until the first layout pass the menu width works out to 0.dp.
    var textFieldSize by remember { mutableStateOf(Size.Zero) }

    val borderColor =
        if (expanded) MaterialTheme.colors.primary.copy(alpha = ContentAlpha.high) else Palette.borderGray
    val borderWidth = if (expanded) 2.dp else 1.dp
    val textColor =
        if (expanded) MaterialTheme.colors.primary.copy(alpha = ContentAlpha.high) else Palette.black
    val iconColor = MaterialTheme.colors.onSurface.copy(alpha = 0.54f)

    // Eases the arrow from 0 to 180 degrees on open and back on close, so it points up while the
    // menu is shown.
    val arrowTiltAnimated by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = ""
    )

    // Captured here because composition locals can only be read during composition, not inside the
    // click lambda.
    val localFocusManager = LocalFocusManager.current

    val density = LocalDensity.current

    // A null index and an out-of-range index (for example 5 with three values) both show an empty
    // string, because getOrNull returns null instead of throwing.
    val selectedText = if (selectedIndex != null) values.getOrNull(selectedIndex) ?: "" else ""

    Column(modifier = modifier.fillMaxWidth()) {
        // The outer box draws only the border; the inner box carries background, clipping, click
        // handling and padding.
        Box(
            modifier = Modifier
                .border(
                    width = borderWidth,
                    color = borderColor,
                    shape = MaterialTheme.shapes.small,
                )
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor, MaterialTheme.shapes.small)
                    .onGloballyPositioned {
                        // Measured in pixels and including the inner padding; converted to dp for
                        // the menu width.
                        textFieldSize = it.size.toSize()
                    }
                    .clip(shape = MaterialTheme.shapes.small)
                    .clickable {
                        expanded = !expanded
                        // Clears focus elsewhere whenever the field is tapped, whether it opens or
                        // closes.
                        localFocusManager.clearFocus()
                    }
                    .padding(start = 16.dp, top = 7.dp, end = 12.dp, bottom = 10.dp)
            ) {
                // The 32dp end padding keeps room for the arrow icon, so long values don't run
                // under it.
                Column(modifier = Modifier.padding(end = 32.dp)) {
                    // Any Text inside the label inherits the caption style, tinted to match the
                    // open state.
                    ProvideTextStyle(MaterialTheme.typography.caption.copy(color = textColor)) {
                        label()
                    }

                    Text(
                        text = selectedText,
                        style = appTypography.subtitle1.copy(
                            fontWeight = FontWeight.Bold
                        ),
                        modifier = Modifier
                            .padding(top = 1.dp)
                    )
                }
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    "Change",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(top = 4.dp)
                        .rotate(arrowTiltAnimated),
                    tint = iconColor
                )
            }
        }
        // Called for taps outside the menu or a back press, and it only closes the menu, never
        // changes the selection.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.width(
                with(density) { textFieldSize.width.toDp() }
            )
        ) {
            values.forEachIndexed { i, v ->
                val coroutineScope = rememberCoroutineScope()

                DropdownMenuItem(
                    onClick = {
                        onChange(i)
                        // Close the menu shortly after the selection
                        coroutineScope.launch {
                            // onChange has already run, so the menu stays open for 150 ms showing
                            // the old selection before it closes.
                            delay(150)
                            expanded = false
                        }
                    }
                ) {
                    Text(v)
                }
            }
        }
    }
}

/**
 * Shows the spinner at 320dp wide with the first of three values selected.
 */
@Composable
@Preview(showBackground = true, widthDp = 320)
fun SpinnerPreview() {
    Spinner(
        listOf("One", "Two", "Three"),
        0,
        {},
        label = { Text("Label") },
        modifier = Modifier.padding(20.dp),
    )
}
