/*
 * Pins an element to its parent's start and centres it vertically by linking both its top and
 * bottom to the parent.
 */
package app.prilalio

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainCenteredEdges {
    fun applyConstraints(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
