/*
 * Places an element against an anchor reference. Its top is linked to the anchor's top, its end is
 * inset Dimensions.size34 from the anchor's end, and its bottom is linked to the anchor's top with
 * a Dimensions.size5 margin.
 */
package app.prilalio

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.ui.theme.Dimensions

internal class ConstrainDividerToBounds(
    private val anchor: ConstrainedLayoutReference
) {
    fun applyConstraints(scope: ConstrainScope) {
        scope.top.linkTo(anchor.top)
        scope.end.linkTo(anchor.end, Dimensions.size34)
        scope.bottom.linkTo(anchor.top, Dimensions.size5)
    }
}
