/*
 * Pairs a title string with a sub-header string for one start pager item.
 */
package com.norbeto.ui.start

data class StartPagerItem(
    val title: String,
    val subHeader: String
)
