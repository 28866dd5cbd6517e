/*
 * Draws a segmented progress bar on a Canvas. renderBar works out each segment's width from the
 * canvas width, the step count and the gap, then hands the canvas size to drawSteps, which paints
 * the segments left to right.
 */
package ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

@Composable
fun renderBar(
    modifier: Modifier = Modifier,
    activeColor: Color = Color.Black,
    inactiveColor: Color = Color.Gray,
    totalSteps: Int,
    filledSteps: Int,
    barHeight: Float = 5f
) {
    Canvas(modifier = modifier) {
        val width = size.width
        // barHeight doubles as the gap between segments
        val segmentWidth = (width - ((totalSteps - 1) * barHeight)) / totalSteps
        drawSteps(totalSteps, filledSteps, barHeight, activeColor, inactiveColor, segmentWidth, size)
    }
}

/**
 * Draws totalSteps segments of segmentWidth side by side with a gap between them; the first
 * filledSteps take activeColor, the rest inactiveColor.
 */
fun DrawScope.drawSteps(
    totalSteps: Int,
    filledSteps: Int,
    gap: Float,
    activeColor: Color,
    inactiveColor: Color,
    segmentWidth: Float,
    size: Size,
) {
    // If totalSteps is 0 the range is empty and nothing is drawn. If filledSteps is at least
    // totalSteps, every segment is active; if it is 0 or below, none is.
    for (step in 0 until totalSteps) {
        // Each segment's x offset is step * (segmentWidth + gap), so step 2 in the example above
        // starts at 2 * 41 = 82. A corner radius of half the height gives each segment fully
        // rounded ends.
        drawRoundRect(
            color = if (step < filledSteps) activeColor else inactiveColor,
            topLeft = Offset(step * (segmentWidth + gap), 0f),
            size = Size(segmentWidth, size.height),
            cornerRadius = CornerRadius(size.height / 2),
        )
    }
}
