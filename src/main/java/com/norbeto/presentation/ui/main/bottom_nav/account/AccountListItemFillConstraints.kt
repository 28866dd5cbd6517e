package com.norbeto.presentation.ui.main.bottom_nav.account

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint block for a [ConstraintLayout] that anchors a child component to its parent.
 * It connects the top, start, and bottom edges of the component to the corresponding parent edges.
 */
val AccountListItemFillConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    bottom.linkTo(parent.bottom)
}
