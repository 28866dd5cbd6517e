package loaders

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.Colors

private val barPadding: Dp = 8.dp
private val barHeight: Dp = 46.dp
private val barWidth: Dp = 300.dp

/**
 * Wraps the bar in a column of height barHeight with barPadding above and below, plus an extra
 * barPadding spacer, so the bar sits below the top edge.
 */
@Composable
fun AnimatedHorizontalProgressBar(
    progress: Int,
    max: Int
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .fillMaxWidth()
            .height(barHeight)
            .padding(top = barPadding, bottom = barPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(barPadding))
        CustomProgressBar(
            progress,
            max = max
        )
    }
}


/**
 * Draws a track line, then a gradient fill whose length is animatedProgress as a fraction of max.
 * Progress is expected to lie in 0..max.
 */
@Composable
fun CustomProgressBar(
    progress: Int = 0,
    color: Color = Colors.color19,
    horizontalPadding: Dp = barPadding,
    colors: List<Color> = listOf(Colors.color18, Colors.color18),//not equal to display single solid color
    durationMillis: Int = 1000,
    delayMillis: Int = 0,
    max: Int
) {
    //When the progress value changes, the transition animation will smoothly transition the progress to the new value
    // (taking the duration specified by durationMillis as the animation time)
    val progressState:MutableState<Float> = remember{mutableStateOf(0.0f)}
    val animatedProgress by animateFloatAsState(
        targetValue = progressState.value,
        animationSpec = tween(
            durationMillis = durationMillis,
            delayMillis = delayMillis
        ), label = "",
    )

    // Keyed on progress, so this runs on first composition and whenever progress changes. The bar
    // therefore animates from 0 up to the initial progress, then to each new value.
    LaunchedEffect(progress) {
        progressState.value = progress.toFloat()
    }
    Box(
        modifier = Modifier
            .height(barPadding)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(barPadding)
                .padding(start = horizontalPadding, end = horizontalPadding)
        ) {
            // Bottom line

            drawLine(
                color = color,
                start = Offset(0f, 0f),
                end = Offset(size.width, 0f), // This will adapt to the size of the Canvas
                strokeWidth = size.height,
                cap = StrokeCap.Round
            )

            // A round-capped line of zero length still draws a dot, so the fill is skipped while
            // progress is zero.
            if (progress > 0) {
                // Float divided by Int gives a fractional ratio. Example: width 284,
                // animatedProgress 50, max 200 gives 284 × 0.25 = 71.
                val progressWidth = size.width * (animatedProgress / max)
                drawLine(
                    brush = Brush.linearGradient(colors = colors),
                    start = Offset(0f, 0f),
                    end = Offset(progressWidth, 0f),
                    strokeWidth = size.height,
                    cap = StrokeCap.Round
                )
            }
        }
    }
}
