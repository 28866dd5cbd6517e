/*
 * Gives every index a null content type; reading items[it] first makes an out-of-range index
 * throw.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import com.norbeto.data.models.BookedSwapBlock

private val ActiveSubscriptionContentType: (items: List<BookedSwapBlock>) -> (index: Int) -> Any? =
    { items: List<BookedSwapBlock> -> { items[it]; null } }
