package com.norbeto.presentation.ui.main.bottom_nav.account

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Creates a constraint block for the text content of an account list item.
 * It links the top and bottom of the component to the parent, the start to the end of [startIcon]
 * and the end to the start of [endIcon].
 *
 * @param startIcon The [ConstrainedLayoutReference] of the start icon.
 * @param endIcon The [ConstrainedLayoutReference] of the end icon.
 * @return A lambda function that configures the [ConstrainScope].
 */
fun AccountListItemRowConstraints(
    startIcon: ConstrainedLayoutReference,
    endIcon: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(startIcon.end)
    bottom.linkTo(parent.bottom)
    end.linkTo(endIcon.start)
    width = Dimension.fillToConstraints
}
