/*
 * Draws a circular progress ring that animates toward the given progress value and passes the
 * animated value to a caller-supplied content slot. A LaunchedEffect copies the progress parameter
 * into local state, animateFloatAsState tweens that state, and each animated frame is drawn on a
 * Canvas through drawProgress and also handed to content.
 */
package com.norbeto.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.Canvas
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.norbeto.presentation.theme.Palette
import ui.components.drawProgress

@Composable
fun CircularProgressBar(
    progress: Float = 0f,
    size: Dp = 81.dp,
    indicatorThickness: Dp = 7.dp,
    animationDuration: Int = 1000,
    animationDelay: Int = 0,
    foregroundIndicatorColor: Color = Palette.swapBlue,
    backgroundIndicatorColor: Color = Palette.borderGray,
    content: @Composable (progress: Float) -> Unit,
) {
    // Starts at 0, so the first progress value animates up from zero instead of appearing at once.
    var number by remember { mutableStateOf(0f) }

    // On each new target the animation restarts from the current animated value, waits
    // animationDelay ms, then runs a tween of animationDuration ms.
    val animateNumber by animateFloatAsState(
        targetValue = number,
        animationSpec = tween(
            durationMillis = animationDuration,
            delayMillis = animationDelay,
        ),
    )

    // This is exact float equality, so only a value that settles on exactly 100f counts; a
    // progress of 99.9 or 150 never marks completion.
    val isComplete = animateNumber == 100f

    // Keyed on progress, so it reruns and retargets the animation only when that parameter
    // changes.
    LaunchedEffect(progress) {
        number = progress
    }

    Box(
        modifier = Modifier.size(size),
        contentAlignment = Alignment.Center
    ) {
        Canvas(
            modifier = Modifier
                .size(size),
            onDraw = {
                drawProgress(
                    currentProgress = animateNumber,
                    indicatorThickness = indicatorThickness,
                    size = size,
                    foregroundIndicatorColor = foregroundIndicatorColor,
                    backgroundIndicatorColor = backgroundIndicatorColor,
                )
            }
        )
        AnimatedVisibility(
            visible = isComplete,
            enter = fadeIn(
                animationSpec = keyframes {
                    // The fade's duration and delay match the tween above.
                    durationMillis = animationDuration
                    delayMillis = animationDelay
                },
            ) + slideInHorizontally()
        ) {
        }
    }

    // Called outside the Box, so the parent lays content out beside the ring rather than centered
    // over it; it receives the animated value, not the raw progress.
    content(animateNumber)
}
