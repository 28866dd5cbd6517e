package com.norbeto.presentation.ui.main.bottom_nav.account

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Places a component next to [giftIcon], aligned to its top, filling the width up to the parent's end.
 */
fun AccountListItemGiftConstraints(
    giftIcon: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit = {
    val paddingSubIcon = 8.dp
    top.linkTo(giftIcon.top)
    start.linkTo(giftIcon.end, margin = paddingSubIcon)
    end.linkTo(parent.end, margin = paddingSubIcon)
    bottom.linkTo(parent.bottom)
    width = Dimension.fillToConstraints
}
