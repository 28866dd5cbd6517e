/*
 * Keys an item by its hashCode alone; the index is ignored.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import com.norbeto.data.models.BookedSwapBlock

private val ActiveSubscriptionKey: (index: Int, item: BookedSwapBlock) -> Any =
    { _, item -> item.hashCode() }
