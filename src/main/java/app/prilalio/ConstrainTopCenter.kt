/*
 * Pins a layout element to the top-start corner of its ConstraintLayout parent.
 */
package app.prilalio

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainTopCenter {
    fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
