/*
 * Shows a label that is always visible and reveals content below it when the column is tapped,
 * toggling on each tap and animating the size change.
 */
package ui.components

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
    onExpandedChange: (Boolean) -> Unit = {},
    content: @Composable () -> Unit
) {
    // Starts collapsed; the state lives in this composition, so callers learn of changes only
    // through onExpandedChange.
    var expanded by remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .clickable {
                expanded = !expanded
                onExpandedChange(expanded)
            }
            .animateContentSize()
    ) {
        label(expanded)
        if (expanded) {
            content()
        }
    }
}
