/*
 * Draws one day tile as a fixed 55 dp rounded card whose fill follows a color State supplied by
 * the caller. The card is borderless when selected and outlined in gray otherwise. Its inner
 * content comes from DayHorizontalCardContent built from the same item.
 */
package com.norbeto.presentation.components.lists

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.ui.planswap.storetimeblock.days.DateWithSelection

private class DayHorizontalItemButtonContent(
    private val isItemSelected: Boolean,
    private val backgroundColor: State<Color>,
    private val item: DateWithSelection,
) : @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // Reading the State inside the composable makes the card recompose as the caller's color
        // animation advances.
        val color = backgroundColor.value
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .size(55.dp),
            shape = RoundedCornerShape(3.dp),
            backgroundColor = color,
            border = if (isItemSelected) {
                // A selected tile drops its border, so only the fill color marks it.
                null
            } else {
                BorderStroke(1.dp, Palette.borderGray)
            },
            content = DayHorizontalCardContent(item),
        )
    }
}
