/*
 * Draws a filled dot in the palette's active-status colour, 15 dp across, at the centre of the
 * draw area, which is drawCircle's default centre.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

import com.norbeto.presentation.theme.Palette

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object ActiveStatusDot : Lambda<Unit>(1), Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // The dp is converted with the scope's density, so at density 2 the width is 30 px and the
        // radius is 15 px.
        val width = with(drawScope) { 15.dp.toPx() }
        drawScope.drawCircle(
            color = Palette.activeStatus,
            radius = width / 2f
        )
    }
}
