/*
 * Draws a filled circle in colour c09, 15dp across (radius 7.5dp converted to pixels), centred in
 * the draw scope's area.
 */
package app.prilalio

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.ui.theme.Colors

object DrawDot {

    fun drawDot(canvas: DrawScope) = with(canvas) {
        drawCircle(
            color = Colors.c09,
            radius = 15.dp.toPx() / 2,
        )
    }
}
