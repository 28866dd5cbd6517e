package com.norbeto.presentation.ui.get_help.issue

/**
 * Holds the UI state; isEbike defaults to false until the repository says otherwise.
 */
data class ObbeTraViewState(
    val isEbike: Boolean = false
)
