/*
 * Places the text 16dp from the parent's start and 8dp before the icon's start, vertically between
 * 11dp margins.
 */
package com.norbeto.presentation.ui.missing_bike.start

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class CopyTextConstraints(private val copyIcon: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, 16.dp)
        scope.top.linkTo(scope.parent.top, 11.dp)
        scope.bottom.linkTo(scope.parent.bottom, 11.dp)
        scope.end.linkTo(copyIcon.start, 8.dp)
        // Width fills the gap between those links, so the text cannot run under the icon.
        scope.width = Dimension.fillToConstraints
    }
}
