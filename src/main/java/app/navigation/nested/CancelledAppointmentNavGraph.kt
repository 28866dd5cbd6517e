/*
 * Builds the cancelled-appointment part of the navigation graph: a start screen and a more-options
 * screen, both registered through addScaleInAndOutComposable and driven by one NavHostController.
 * The start screen can go back, open more options or go home, while more options can only go back
 * or go home. Both home exits call navigateToBike after an inclusive popUpTo on the main module
 * route. navigateToCancelledAppointment is the public way in, and the more-options navigator is
 * private to this file.
 */
package app.navigation.nested

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import app.cancelled.ui.MoreOptionsWithNewStoreRoute
import app.config.addScaleInAndOutComposable
import app.config.navigateTo
import app.navigation.CancelledAppointmentRoute
import app.navigation.NavigationDestination
import appointment.CancelledAppointmentStartRoute

fun NavGraphBuilder.cancelledAppointmentNavigationGraph(navHostController: NavHostController) {

    // Only this route passes Up and Down slide directions. The more-options route leaves them to
    // the helper's default parameters.
    addScaleInAndOutComposable(
        route = CancelledAppointmentRoute.CancelledAppointmentStartRoute.route,
        enterValue = AnimatedContentTransitionScope.SlideDirection.Up,
        exitValue = AnimatedContentTransitionScope.SlideDirection.Down
    ) {
        CancelledAppointmentStartRoute(
            onNavigateBackHandler = {
                navHostController.popBackStack()
            },
            onNavigateToMoreOptions = {
                navHostController.navigateToCancelledAppointmentMoreOptions()
            },
            onNavigateToHome = {
                val navOptions = navOptions {
                    // The options are built inside the callback, so they are created only when
                    // home is chosen. Inclusive removes the main module entry along with
                    // everything above it.
                    popUpTo(NavigationDestination.MainModuleRoute.route) { inclusive = true }
                }
                navHostController.navigateToBike(navOptions)
            }
        )
    }

    addScaleInAndOutComposable(
        route = CancelledAppointmentRoute.CancelledAppointmentMoreOptionsRoute.route
    ) {
        MoreOptionsWithNewStoreRoute(
            onNavigateBackHandler = {
                navHostController.popBackStack()
            },
            onNavigateToHome = {
                val navOptions = navOptions {
                    // Keep this matched with the start screen's onNavigateToHome, since both exits
                    // go home with the same popUpTo options.
                    popUpTo(NavigationDestination.MainModuleRoute.route) { inclusive = true }
                }
                navHostController.navigateToBike(navOptions)
            },
        )
    }
}


fun NavHostController.navigateToCancelledAppointment() {
    navigateTo(CancelledAppointmentRoute.CancelledAppointmentStartRoute)
}

/**
 * Private, so the start screen's more-options callback is its only caller.
 */
private fun NavHostController.navigateToCancelledAppointmentMoreOptions() {
    navigateTo(CancelledAppointmentRoute.CancelledAppointmentMoreOptionsRoute)
}
