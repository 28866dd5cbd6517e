/*
 * Pins a step item element to its parent's top-start corner as a shared constraint block with no
 * state of its own.
 */
package com.norbeto.presentation.ui.missing_bike.start

import androidx.constraintlayout.compose.ConstrainScope

internal object StepItemParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.start.linkTo(constraints.parent.start)
        constraints.top.linkTo(constraints.parent.top)
    }
}
