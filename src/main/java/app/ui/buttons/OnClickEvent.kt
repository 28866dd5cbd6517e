/*
 * Bundles a click handler with its enabled and loading flags, defaulting to enabled and idle.
 */
package app.ui.buttons

data class OnClickEvent(
    val isEnabled: Boolean = true,
    val isLoading: Boolean = false,
    val onClick: () -> Unit,
)
