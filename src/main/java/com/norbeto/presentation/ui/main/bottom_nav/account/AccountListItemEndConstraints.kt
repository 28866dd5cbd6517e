package com.norbeto.presentation.ui.main.bottom_nav.account

import androidx.constraintlayout.compose.ConstrainScope

/**
 * A constraint block for the "end" icon within a [ConstraintLayout].
 * This ensures the icon is centered vertically and anchored to the end edge of the parent.
 */
val AccountListItemEndConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    end.linkTo(parent.end)
    bottom.linkTo(parent.bottom)
}
