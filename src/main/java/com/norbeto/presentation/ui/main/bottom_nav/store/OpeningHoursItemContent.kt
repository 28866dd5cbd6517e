/*
 * Draws one opening-hours row of a lazy list: it looks up the item at the given index and lays it
 * out in a full-width ConstraintLayout with 10 dp of bottom spacing.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

internal class OpeningHoursItemContent(private val items: List<OpeningHoursListItem>) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within items, or this lookup throws.
        val item = items[index]
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = 10.dp
                )
        ) {
            // Passes this ConstraintLayout scope, 6 and the item on to the shared row builder.
            openingHoursConstraintContent(this, 6, item)
        }
    }
}
