package com.norbeto.presentation.ui.main.bottom_nav.bike

import com.norbeto.data.models.BookedSwapBlock

// Maps a list index to the key computed from the item at that index
private val ActiveSubscriptionItemKey: (
    key: (index: Int, item: BookedSwapBlock) -> Any,
    items: List<BookedSwapBlock>,
) -> (index: Int) -> Any =
    { key, items -> { index: Int -> key(index, items[index]) } }
