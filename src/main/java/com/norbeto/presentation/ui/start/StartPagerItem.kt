/*
 * Immutable title and sub-header pair, compared by value as a data class.
 */
package com.norbeto.presentation.ui.start

data class StartPagerItem(
        val title: String,
        val subHeader: String)
