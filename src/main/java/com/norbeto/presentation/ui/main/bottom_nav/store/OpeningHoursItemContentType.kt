package com.norbeto.presentation.ui.main.bottom_nav.store

internal class OpeningHoursItemContentType(
    private val items: List<OpeningHoursListItem>
) : (Int) -> Any? {
    // Items share no content type; the lookup only checks the index.
    override fun invoke(index: Int): Any? {
        // Kept for its bounds check: an out-of-range index throws here.
        items[index]
        return null
    }
}
