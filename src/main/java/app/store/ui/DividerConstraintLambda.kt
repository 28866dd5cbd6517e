/*
 * Constraint block for a divider that sits at the parent's top, placed after the given title
 * reference; invoke only delegates to constrainDivider.
 */
package app.store.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.ui.theme.size82

private class DividerConstraintLambda(private val titleRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainDivider(constrainScope)
    }

    fun constrainDivider(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        // size82 is the margin between the title's end and the divider's start.
        constrainAs.start.linkTo(titleRef.end, size82)
    }
}
