/*
 * Fits an element between a vertical anchor and the parent's end. It starts at the anchor, ends
 * 8dp short of the parent's end, and is centred vertically in the parent. fillToConstraints makes
 * its width exactly that span.
 */
package app.prilalio

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainLeadingToAnchor(
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor
) {
    fun applyConstraints(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end, 8.dp)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(anchor)
        scope.width = Dimension.fillToConstraints
    }
}
