package app.navigation.nested

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import app.cancelled.ui.MoreOptionsWithNewStoreRoute
import app.config.composableWithScaleInAndOutTransition
import app.config.navigateTo
import app.navigation.CancelledAppointmentRoute
import app.navigation.NavigationRoute
import app.navigation.CancelledAppointmentStartRoute

fun NavGraphBuilder.cancelledAppointmentNavigationGraph(navHostController: NavHostController) {

    // The start screen slides up on enter and down on exit. The more-options screen keeps the
    // default slide directions.
    composableWithScaleInAndOutTransition(
        route = CancelledAppointmentRoute.CancelledAppointmentStartRoute.route,
        enterSlideDirection = AnimatedContentTransitionScope.SlideDirection.Up,
        exitSlideDirection = AnimatedContentTransitionScope.SlideDirection.Down
    ) {
        CancelledAppointmentStartRoute(
            onBackPress = {
                navHostController.popBackStack()
            },
            navigateToMoreOptionsScreen = {
                navHostController.navigateToCancelledAppointmentMoreOptions()
            },
            navigateUpToTab = {
                val navOptions = navOptions {
                    // These options are built only when the callback fires. inclusive = true also
                    // drops the MainModuleRoute entry itself.
                    popUpTo(NavigationRoute.MainModuleRoute.route) { inclusive = true }
                }
                onConfirmStoreAppointment(navHostController, navOptions)
            }
        )
    }

    composableWithScaleInAndOutTransition(
        route = CancelledAppointmentRoute.CancelledAppointmentMoreOptionsRoute.route
    ) {
        MoreOptionsWithNewStoreRoute(
            onBackPress = {
                navHostController.popBackStack()
            },
            navToSwapAppointment = {
                val navOptions = navOptions {
                    // Keep this matched with navigateUpToTab, since both exits hand the same
                    // popUpTo options to onConfirmStoreAppointment.
                    popUpTo(NavigationRoute.MainModuleRoute.route) { inclusive = true }
                }
                onConfirmStoreAppointment(navHostController, navOptions)
            },
        )
    }
}


fun NavHostController.navigateToCancelledAppointment() {
    navigateTo(CancelledAppointmentRoute.CancelledAppointmentStartRoute)
}

/**
 * This is private, so only the start screen's navigateToMoreOptionsScreen reaches it.
 */
private fun NavHostController.navigateToCancelledAppointmentMoreOptions() {
    navigateTo(CancelledAppointmentRoute.CancelledAppointmentMoreOptionsRoute)
}
