/*
 * Pins the copy icon 16dp from the parent's end and links it 11dp from top and bottom, centring it
 * vertically.
 */
package com.norbeto.presentation.ui.missing_bike.start

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object CopyIconConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end, 16.dp)
        scope.top.linkTo(scope.parent.top, 11.dp)
        scope.bottom.linkTo(scope.parent.bottom, 11.dp)
    }
}
