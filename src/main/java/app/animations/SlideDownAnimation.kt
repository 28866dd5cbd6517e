package app.animations

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

@Composable
fun SlideDownAnimation(
    visible: Boolean,
    content: @Composable () -> Unit,
) {
    // Enter and exit share one duration so both directions move at the same speed.
    val animationDuration = 500

    // The offset is the full height, already in pixels
    val enterTransition = slideInVertically(
        animationSpec = tween(durationMillis = animationDuration),
        initialOffsetY = { -it }
    )

    // For content 100 px tall at density 2, the offset is -100 px, so it enters from and leaves to
    // that point above.
    val exitTransition = slideOutVertically(
        animationSpec = tween(durationMillis = animationDuration),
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
