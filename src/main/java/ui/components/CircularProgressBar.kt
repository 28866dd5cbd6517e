/*
 * Draws a ring that animates toward a percent value and reveals a marker image when the animated
 * value lands on exactly 100. CircularProgressBar keeps its own progress state, which a
 * LaunchedEffect copies from targetProgress. animateFloatAsState tweens toward that state, and
 * each animated value is painted by drawProgress on a Canvas and also passed to the caller's
 * content lambda.
 */
package ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.Colors
import com.norbeto.R

@Composable
fun CircularProgressBar(
    targetProgress: Float = 0f,
    size: Dp = 81.dp,
    strokeWidth: Dp = 7.dp,
    duration: Int = 1000,
    delay: Int = 0,
    progressColor: Color = Colors.color05,
    backgroundColor: Color = Colors.color03,
    content: @Composable (Float) -> Unit
){
    // Starting at 0 rather than at targetProgress makes the first composition fill up from empty
    // instead of showing the final value at once.
    var progress by remember { mutableStateOf(0f) }
    val animatedProgress = animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(durationMillis = duration, delayMillis = delay)
    )
    // Progress is expressed in percent; the marker shows once it reaches 100.
    val isComplete = animatedProgress.value == 100f
    // Keyed on targetProgress, so each new target restarts the tween from the current animated
    // value, and an unchanged target does not run it again.
    LaunchedEffect(key1 = targetProgress) {
        progress = targetProgress
    }
    Box(
        modifier = Modifier.size(size),
        contentAlignment = Alignment.Center,
    ) {
        Canvas(modifier = Modifier.size(size)) {
            drawProgress(
                currentProgress = animatedProgress.value,
                indicatorThickness = strokeWidth,
                size = size,
                foregroundIndicatorColor = progressColor,
                backgroundIndicatorColor = backgroundColor,
            )
        }
        // The fade's keyframes set only duration and delay, so the marker uses the ring's timing.
        // It enters again whenever isComplete turns true once more.
        AnimatedVisibility(
            visible = isComplete,
            enter = fadeIn(
                animationSpec = keyframes {
                    durationMillis = duration
                    delayMillis = delay
                }
            ) + slideInVertically(),
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_accepted_marker_filled),
                contentDescription = "",
                modifier = Modifier.size(50.dp),
            )
        }
    }
    // Called outside the Box, so content is laid out by the caller rather than over the ring. It
    // recomposes with every animated value, for example to drive a counting label.
    content(animatedProgress.value)
}

/**
 * Draws the full ring in the background colour and, over it, the arc for a percent value
 * (0-100) clockwise from 12 o'clock. The stroke stays inside the given size.
 */
fun DrawScope.drawProgress(
    currentProgress: Float,
    indicatorThickness: Dp,
    size: Dp,
    foregroundIndicatorColor: Color,
    backgroundIndicatorColor: Color,
) {
    val stroke = indicatorThickness.toPx()
    // Subtracting one stroke keeps half a stroke on each side within the bounds. With size 81dp
    // and stroke 7dp at density 1, the diameter is 74px and the ring spans 0 to 81px.
    val diameter = size.toPx() - stroke
    val topLeft = Offset(stroke / 2, stroke / 2)
    // The size parameter shadows DrawScope.size, so the centre comes from the passed Dp and not
    // from the canvas bounds.
    drawCircle(
        color = backgroundIndicatorColor,
        radius = diameter / 2,
        center = Offset(size.toPx() / 2, size.toPx() / 2),
        style = Stroke(width = stroke),
    )
    // The sweep scales percent to degrees starting at -90, which is 12 o'clock. A value of 25
    // gives 90 degrees, ending at 3 o'clock, and 100 closes the ring.
    drawArc(
        color = foregroundIndicatorColor,
        startAngle = -90f,
        sweepAngle = 360f * currentProgress / 100f,
        useCenter = false,
        topLeft = topLeft,
        size = Size(diameter, diameter),
        style = Stroke(width = stroke, cap = StrokeCap.Round),
    )
}
