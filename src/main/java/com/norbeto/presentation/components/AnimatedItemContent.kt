package com.norbeto.presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * Content shown by animatedItem inside its AnimatedVisibility.
 *
 * @param content the content, invoked with the AnimatedVisibility scope.
 */
internal class AnimatedItemContent(
    private val content: @Composable (scope: AnimatedVisibilityScope) -> Unit
) {

    /**
     * Forwards the scope so content can use its enter and exit transitions, such as
     * animateEnterExit.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) = content(scope)
}
