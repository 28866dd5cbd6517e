/*
 * Supplies ConstraintLayout constraints that place an element right of a given reference and let
 * it fill the remaining width, usable directly as a constrainAs block.
 */
package app.prilalio

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class DividerConstraintsLambda(
    private val dividerRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    fun constrain(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(dividerRef.end, margin = 8.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
            // The width is the span from 8dp past the reference's end to the parent end: a 300dp
            // parent and a reference ending at 100dp give 192dp.
            width = Dimension.fillToConstraints
        }
    }

    override fun invoke(constrainAs: ConstrainScope) {
        constrain(constrainAs)
    }
}
