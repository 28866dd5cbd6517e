/*
 * Pins a layout element to the bottom of its ConstraintLayout parent, linking start and end to the
 * parent's sides so it is centred horizontally.
 */
package app.prilalio

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainIconRow {
    fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
