/*
 * Turns an (index, item) key function into an index-only lookup by fetching items[index] first.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store

internal class OpeningHoursItemKey(
    private val key: (index: Int, item: OpeningHoursListItem) -> Any,
    private val items: List<OpeningHoursListItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
