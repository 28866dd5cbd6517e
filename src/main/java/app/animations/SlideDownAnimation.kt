package app.animations

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun SlideDownAnimation(
    visible: Boolean,
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    // Enter and exit share one duration so both directions move at the same speed.
    val animationDuration = 500

    // The offset is the full height, taken as dp and converted back to pixels
    val enterTransition = slideInVertically(
        animationSpec = tween(durationMillis = animationDuration),
        initialOffsetY = { -with(density) { it.dp.roundToPx() } }
    )

    // For content 100 px tall at density 2, the offset is -200 px, so it enters from and leaves to
    // that point above.
    val exitTransition = slideOutVertically(
        animationSpec = tween(durationMillis = animationDuration),
        targetOffsetY = { -with(density) { it.dp.roundToPx() } }
    )

    AnimatedVisibility(
        visible = visible,
        enter = enterTransition,
        exit = exitTransition,
    ) {
        content()
    }
}
