package com.norbeto.presentation.components.popup

/**
 * No-op callback, kept as one shared instance for previews.
 */
object PreviewPopupWithCustomIconAction : () -> Unit {
    override fun invoke() {
        // Does nothing for preview
    }
}
