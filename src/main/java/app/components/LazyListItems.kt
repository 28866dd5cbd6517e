package app.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** A list item that fades in and out with visible. */
fun LazyListScope.animatedItem(
    visible: Boolean = true,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) = item {
    AnimatedVisibility(visible = visible, content = content)
}

/** A list item holding one card. */
fun LazyListScope.cardItem(content: @Composable () -> Unit) = item { content() }
