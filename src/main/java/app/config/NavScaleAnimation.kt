/*
 * Registers a navigation destination with fixed 400 ms transitions. Going forward, the new screen
 * slides in and the old one fades out. Going back, the revealed screen fades in and the leaving
 * one slides out. Slide directions default to Start for entry and End for exit, and callers can
 * override them.
 */
package app.config

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

@OptIn(ExperimentalAnimationApi::class)
fun NavGraphBuilder.addScaleInAndOutComposable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    enterValue: AnimatedContentTransitionScope.SlideDirection = AnimatedContentTransitionScope.SlideDirection.Start,
    exitValue: AnimatedContentTransitionScope.SlideDirection = AnimatedContentTransitionScope.SlideDirection.End,
    content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit,
) {
    // The content lambda receives the destination's back stack entry and runs inside the
    // animation's visibility scope.
    composable(
        route,
        arguments,
        enterTransition = {
            slideIntoContainer(enterValue, animationSpec = tween(400))
        },
        popEnterTransition = {
            fadeIn(animationSpec = tween(400))
        },
        exitTransition = {
            fadeOut(animationSpec = tween(400))
        },
        popExitTransition = {
            slideOutOfContainer(exitValue, animationSpec = tween(400))
        }
    ) { content(it) }
}
