/*
 * Holds one button's enabled and loading flags and its click handler.
 */
package com.norbeto.presentation.components.buttons

data class OnClickEvent(val isEnabled: Boolean = true, val isLoading: Boolean = false, val onClick: () -> Unit)
