/*
 * Draws one selectable option as a full-width card: a caller-supplied content slot on the left and
 * a radio button on the right. The caller owns the selection state and passes it in as isSelected.
 * Both the card and the radio button report taps through the same onClick. The background colour
 * and the content colour animate whenever the selected or disabled flags change.
 */
package com.norbeto.presentation.components.buttons

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norbeto.presentation.theme.Palette

@Composable
fun RadioButtonItem(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    isDisabled: Boolean = false,
    onClick: () -> Unit,
    content: @Composable (Color) -> Unit
) {
    // Disabled is checked first, so a card that is both disabled and selected still animates to
    // the gray background rather than the active one.
    val color by animateColorAsState(
        label = "card item selected background color",
        targetValue = when {
            isDisabled -> Palette.borderGray
            isSelected -> Palette.activeStatus
            else -> Palette.white
        }
    )
    // A selected card has no outline and relies on its filled background, while an unselected card
    // gets a 1dp gray stroke.
    val border = if (isSelected) null else BorderStroke(1.dp, if (isSelected) Palette.activeStatus else Palette.borderGray)

    // Disabling turns off the tap on the whole card, so a disabled item cannot fire onClick from
    // anywhere.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = !isDisabled, onClick = onClick),
        shape = RoundedCornerShape(3.dp),
        border = border,
        backgroundColor = color,
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 0.9 gives the content column most of the row's width, leaving room for the
            // fixed 26dp radio button.
            Column(
                modifier = Modifier
                    .weight(0.9f)
                    .padding(end = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The animated content colour is passed into the slot so the caller's text can
                // follow it, switching to light gray when disabled.
                content(animateColorAsState(
                    label = "card item selected content color",
                    targetValue = if (!isDisabled) Palette.swapBlack
                else Palette.lightGray
                ).value)
            }

            // A disabled item shows no radio button at all, so only the greyed content remains.
            if (!isDisabled) {
                RadioButton(
                    selected = isSelected,
                    onClick = onClick,
                    modifier = Modifier.size(26.dp),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = Palette.white,
                        unselectedColor = Palette.borderGray
                    )
                )
            }
        }
    }
}
