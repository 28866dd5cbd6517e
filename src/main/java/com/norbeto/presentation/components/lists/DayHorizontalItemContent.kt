/*
 * Renders the day tile at a list index as a flat button. The index selects an item, the item is
 * compared with selectedDate, and that result sets both the tile size and an animated background
 * color. A click hands the item to onItemClick. The button's content is the card from
 * DayHorizontalItemButtonContent, which gets the same color State, so button and card animate
 * together.
 */
package com.norbeto.presentation.components.lists

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.ui.planswap.storetimeblock.days.DateWithSelection
import com.norbeto.presentation.ui.planswap.storetimeblock.days.isSelected

import java.util.Date

private class DayHorizontalItemContent(
    private val items: List<DateWithSelection>,
    private val selectedDate: Date,
    private val onItemClick: (DateWithSelection) -> Unit,
) : @Composable LazyItemScope.(index: Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items; an out-of-range index throws from the list lookup.
        val item = items[index]
        val isItemSelected = item.isSelected(selectedDate)
        // This value is passed to size() below, so a selected day gets a 60 dp tile and any other
        // day gets 50 dp.
        val itemPadding = if (isItemSelected) 60.dp else 50.dp
        // The State itself, not its current value, is passed to the inner card so it can read the
        // animation on its own.
        val backgroundColor = animateColorAsState(
            targetValue = if (isItemSelected) Palette.activeStatus else Palette.white,
            label = "day slot item selected background color",
        )

        // Zero elevation, zero content padding and a content color equal to the background keep
        // the button from adding any visible layer around the card.
        Button(
            onClick = { onItemClick(item) },
            modifier = Modifier
                .fillMaxWidth()
                .size(itemPadding),
            shape = RoundedCornerShape(3.dp),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = backgroundColor.value,
                contentColor = backgroundColor.value,
            ),
            contentPadding = PaddingValues(0.dp),
            content = DayHorizontalItemButtonContent(
                isItemSelected = isItemSelected,
                backgroundColor = backgroundColor,
                item = item,
            ),
        )
    }
}
