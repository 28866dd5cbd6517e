/*
 * Constraint block that pins the title to the parent's top-start corner at a fixed width; invoke
 * only delegates to constrainTitle.
 */
package app.store.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private class ConstraintLambda : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainTitle(constrainScope)
    }

    fun constrainTitle(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
        // The width is a fixed 160 dp, not sized to content.
        constrainAs.width = Dimension.value(160.dp)
    }
}
