/*
 * Builds the constraint block that places a step's text beside its icon, with one instance per
 * icon reference.
 */
package com.norbeto.presentation.ui.missing_bike.start

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class StepItemTextModifierConstraints(
    private val icon: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        // Aligns the text top 2dp below the icon top and starts it 16dp after the icon's end.
        constraints.top.linkTo(icon.top, margin = 2.dp)
        constraints.start.linkTo(icon.end, margin = 16.dp)
        constraints.end.linkTo(constraints.parent.end)
        // fillToConstraints stretches the width from the icon-side start to the parent end, so
        // long text wraps instead of overflowing.
        constraints.width = Dimension.fillToConstraints
    }
}
