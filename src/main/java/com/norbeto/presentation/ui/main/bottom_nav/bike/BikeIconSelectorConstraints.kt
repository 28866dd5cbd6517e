/*
 * Places a composable to the right of the bike icon, with a 16 dp gap. Its top lines up with the
 * icon's top, its bottom with the parent's bottom, and its end stops at the selector's start.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class BikeIconSelectorConstraints(
    private val bikeIcon: ConstrainedLayoutReference,
    private val selector: ConstrainedLayoutReference
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(bikeIcon.top)
        scope.start.linkTo(bikeIcon.end, margin = 16.dp)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(selector.start)
        // The width stretches across the space between the icon's end plus 16 dp and the
        // selector's start, rather than wrapping its content.
        scope.width = Dimension.fillToConstraints
    }
}
