package app.ui.selector

import androidx.compose.runtime.Composable
import helpmenu.SelectableItem

/** The multi-select row under the names the issue and sub-issue lists pass: the item, its position and the click. */
@Composable
fun ItemRowMultiSelector(
    item: SelectableItem,
    index: Int,
    onItemSelected: (Int) -> Unit
) = ItemRowMultiSelector(model = item, itemId = index, onItemClick = onItemSelected)
