/*
 * Adapts a caller key function taking (index, item) into the index-only key lambda a lazy list
 * expects.
 */
package com.norbeto.presentation.components.lists

import com.norbeto.presentation.ui.planswap.storetimeblock.days.DateWithSelection

private class DayHorizontalItemKey(
    private val key: (Int, DateWithSelection) -> Any,
    private val items: List<DateWithSelection>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // An out-of-range index throws before key runs.
        return key(index, items[index])
    }
}
