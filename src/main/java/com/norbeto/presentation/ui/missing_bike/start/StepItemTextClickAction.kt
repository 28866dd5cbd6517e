/*
 * Wraps a text click callback as a function object that forwards every invocation unchanged.
 */
package com.norbeto.presentation.ui.missing_bike.start

internal class StepItemTextClickAction(
    private val onTextClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onTextClick()
    }
}
