/*
 * Draws a row of equal-length step segments on a Canvas, separated by gaps as wide as
 * indicatorWidth. At draw time the lambda splits the canvas width into totalSteps segments and
 * totalSteps - 1 gaps. It then passes the counts, colors, segment length and size to drawSteps.
 */
package com.norbeto.presentation.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norbeto.presentation.theme.Palette
import ui.components.drawSteps

@Composable
fun StepProgressView(modifier: Modifier = Modifier,
                     activeProgressColor: Color = Color.Black,
                     inactiveProgressColor: Color = Color.Gray,
                     totalSteps: Int,
                     currentStep: Int,
                     indicatorWidth: Float = 5F) {

    // Keyed on every input, so a new lambda is built only when one of them changes; size is read
    // inside it on each draw, so a resize needs no rebuild.
    val onDrawCallback: DrawScope.() -> Unit = remember(totalSteps, indicatorWidth, currentStep, activeProgressColor, inactiveProgressColor) {
        {
            val spaceBetweenWidth: Float = indicatorWidth
            // For a 400 px wide canvas, 5 steps and indicatorWidth 40, the gaps take 4 * 40 = 160,
            // leaving 240, so each segment is 48. With one step there are no gaps and the segment
            // spans the full width.
            val totalSpaceWidth: Float = spaceBetweenWidth * (totalSteps - 1)
            val freeWidth: Float = size.width - totalSpaceWidth
            val indicatorLength: Float = freeWidth / totalSteps
            drawSteps(
                totalSteps,
                currentStep,
                indicatorWidth,
                activeProgressColor,
                inactiveProgressColor,
                indicatorLength,
                size
            )
        }
    }
    Canvas(
        modifier = modifier,
        onDraw = onDrawCallback
    )
}

@Preview
@Composable
fun PreviewStepProgressView() {
    StepProgressView(modifier = Modifier
        .height(3.dp)
        .width(200.dp),
        activeProgressColor = Palette.activeStatus,
        inactiveProgressColor = Palette.borderGray,
        totalSteps = 5,
        currentStep = 1,
        indicatorWidth = 40F)
}
