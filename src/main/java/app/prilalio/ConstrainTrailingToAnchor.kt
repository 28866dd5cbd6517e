/*
 * Fits an element between the parent's start and a vertical anchor. It ends 8dp before the anchor
 * and is centred vertically in the parent. fillToConstraints stretches its width across exactly
 * that span.
 */
package app.prilalio

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainTrailingToAnchor(
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor
) {
    fun applyConstraints(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(anchor, 8.dp)
        scope.width = Dimension.fillToConstraints
    }
}
