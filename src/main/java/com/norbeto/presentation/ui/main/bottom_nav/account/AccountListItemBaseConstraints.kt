package com.norbeto.presentation.ui.main.bottom_nav.account

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Defines the base layout constraints for the start element of an account list item.
 * It aligns the top, start, and bottom of the component to the parent layout.
 */
val AccountListItemBaseConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    bottom.linkTo(parent.bottom)
}
