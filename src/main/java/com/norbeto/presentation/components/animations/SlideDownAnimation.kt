/*
 * Shows or hides content with a vertical slide: it enters from above and leaves upward, both over
 * ANIMATION_DURATION_MILLIS.
 */
package com.norbeto.presentation.components.animations

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

@Composable
fun SlideDownAnimation(
    visible: Boolean,
    content: @Composable () -> Unit
) {
    // The offset lambdas receive the content's full height, so -it starts and ends the content
    // exactly one height above its resting place.
    val enterTransition = slideInVertically(
        animationSpec = tween(ANIMATION_DURATION_MILLIS),
        initialOffsetY = { -it }
    )
    val exitTransition = slideOutVertically(
        animationSpec = tween(ANIMATION_DURATION_MILLIS),
        targetOffsetY = { -it }
    )

    AnimatedVisibility(
        visible = visible,
        enter = enterTransition,
        exit = exitTransition,
    ) {
        content()
    }
}

private const val ANIMATION_DURATION_MILLIS = 500
