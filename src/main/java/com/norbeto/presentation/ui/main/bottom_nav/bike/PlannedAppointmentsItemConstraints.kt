/*
 * Constraint block that pins an element to its parent's top-start corner and sets no end or bottom
 * link.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.constraintlayout.compose.ConstrainScope

private object PlannedAppointmentsItemConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
