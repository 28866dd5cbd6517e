/*
 * Shows a column whose label is always drawn and told the expanded state, while its content
 * appears only after a click expands it; each click toggles the state and the size change is
 * animated.
 */
package com.norbeto.presentation.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

@Composable
fun ExpandableColumn(
    modifier: Modifier = Modifier,
    label: @Composable (Boolean) -> Unit,
    content: @Composable () -> Unit
) {
    // Starts collapsed; plain remember keeps this only while the composable stays in composition.
    var expanded by remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .clickable {
                // The whole column is the click target, so clicks on content collapse it again.
                expanded = !expanded
            }.animateContentSize()
    ) {
        label(expanded)
        if (expanded) {
            content()
        }
    }
}
