/*
 * Links all four edges of an element to its parent, which centres it horizontally and vertically
 * within the parent's bounds.
 */
package app.prilalio

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainToParent {
    fun applyConstraints(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
