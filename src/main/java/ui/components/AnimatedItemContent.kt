/*
 * Holds a scoped composable lambda; renderContent runs it with the caller's
 * AnimatedVisibilityScope as receiver.
 */
package ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal class AnimatedItemContent(val content: @Composable AnimatedVisibilityScope.() -> Unit) {
    @Composable
    fun AnimatedVisibilityScope.renderContent() {
        content()
    }
}
