package ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun renderBar(
    modifier: Modifier = Modifier,
    color1: Color = Color.Black,
    color2: Color = Color.Gray,
    totalSteps: Int,
    filledSteps: Int,
    barHeight: Float = 5f
) {
    Canvas(modifier = modifier) {
        // For example, width 200 with 4 steps and a gap of 5 gives (200 - 15) / 4 = 46.25 per
        // segment.
        val width = size.width
        // barHeight doubles as the gap between segments
        val segmentW = (width - ((totalSteps - 1) * barHeight)) / totalSteps
        drawSteps(this, totalSteps, filledSteps, barHeight, color1, color2, segmentW, size)
    }
}
