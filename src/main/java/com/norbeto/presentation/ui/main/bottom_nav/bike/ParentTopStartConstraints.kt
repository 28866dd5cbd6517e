/*
 * Pins a composable to the parent's top-start corner. It has no end or bottom links, so it keeps
 * its own size.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.constraintlayout.compose.ConstrainScope

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object ParentTopStartConstraints : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
    }
}
