/*
 * Pins a composable to the parent's end edge. Linking both its top and its bottom to the parent
 * centres it vertically.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.constraintlayout.compose.ConstrainScope

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object ParentEndConstraints : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
