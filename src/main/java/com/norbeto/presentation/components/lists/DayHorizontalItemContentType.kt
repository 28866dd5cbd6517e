package com.norbeto.presentation.components.lists

import com.norbeto.presentation.ui.planswap.storetimeblock.days.DateWithSelection

/**
 * Gives every index the same null content type.
 */
private class DayHorizontalItemContentType(
    private val items: List<DateWithSelection>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is read only for the bounds check; every item has the same content type.
        items[index]
        return null
    }
}
