/*
 * Provides one shared no-op click handler for step items that have no action.
 */
package com.norbeto.presentation.ui.missing_bike.start

internal object StepItemEmptyAction : () -> Unit {
    override fun invoke() {}
}
