/*
 * Draws a loading placeholder by painting one animated gradient brush onto three rounded bars of
 * growing width. getShimmerBrushes moves the gradient's end point along the diagonal with an
 * endlessly repeating animation. Because it reads the animated value while composing, its caller
 * recomposes on every frame and receives a fresh brush. LoadingShimmerEffect wires that brush into
 * a single ShimmerGridItem.
 */
package ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.layout.Arrangement

@Composable
fun LoadingShimmerEffect() {

        val brushes = getShimmerBrushes()

        ShimmerGridItem(brushes)

}

@Composable
fun ShimmerGridItem(brush: Brush) {


    Column(

        modifier = Modifier.fillMaxWidth()

    ){

        // Total height is fixed at 90dp: this 10dp top gap, plus three 20dp bars and two 10dp
        // gaps.
        Spacer(modifier = Modifier.size(10.dp))

        Column(

            verticalArrangement = Arrangement.Center

        ) {

            // A corner radius of half the 20dp height gives each bar fully rounded ends; bar
            // widths step through 40%, 70% and 90% of the available width.
            Spacer(

                modifier = Modifier

                    .height(20.dp)

                    .clip(RoundedCornerShape(10.dp))

                    .fillMaxWidth(0.4f)

                    .background(brush = brush),

            )

            Spacer(modifier = Modifier.height(10.dp))
            Spacer(

                modifier = Modifier

                    .height(20.dp)

                    .clip(RoundedCornerShape(10.dp))

                    .fillMaxWidth(0.7f)

                    .background(brush = brush),

                )
            Spacer(modifier = Modifier.height(10.dp))
            Spacer(

                modifier = Modifier

                    .height(20.dp)

                    .clip(RoundedCornerShape(10.dp))

                    .fillMaxWidth(0.9f)

                    .background(brush = brush),

                )

        }

    }

}




@Composable
fun getShimmerBrushes(): Brush {

    // Bright, dim, bright stops, so the dim band in the middle reads as the moving highlight.
    val shimmerColors = listOf(

        Color.LightGray.copy(
            alpha = 0.9f
        ),

        Color.LightGray.copy(
            alpha = 0.3f
        ),

        Color.LightGray.copy(
            alpha = 0.9f
        ),

    )

    // Runs linearly from 0 to 1000 over 1000ms and then restarts from 0, so within each cycle the
    // value equals the elapsed milliseconds.
    val transition = rememberInfiniteTransition(label = "").animateFloat(

        initialValue = 0f,

        targetValue = 1000f,

        animationSpec = infiniteRepeatable(

            animation = tween(

                durationMillis = 1000,

                easing = LinearEasing

            )

        ),

        label = "",

    )

    // Start stays at (200,200) while the end follows the animated value: at 500ms the end is
    // (500,500), and at 0ms it sits up-left of the start, pointing the gradient the other way.
    // Beyond the two points, the default clamp mode repeats the edge color.
    return Brush.linearGradient(

        colors = shimmerColors,

        start = Offset(200f,200f),

        end = Offset(
            transition.value,
            transition.value
        )
    )
}
