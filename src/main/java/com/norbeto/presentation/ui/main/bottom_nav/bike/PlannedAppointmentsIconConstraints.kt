/*
 * Constraint block that places an element 16 dp after appointmentIcon's end and top-aligned with
 * the icon, with its end and bottom tied to the parent.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class PlannedAppointmentsIconConstraints(
    private val appointmentIcon: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(appointmentIcon.end, margin = 16.dp)
            top.linkTo(appointmentIcon.top)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            // The width spans the whole gap between the start and end links instead of wrapping
            // its content.
            width = Dimension.fillToConstraints
        }
    }
}
