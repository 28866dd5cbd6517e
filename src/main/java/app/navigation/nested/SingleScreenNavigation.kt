/*
 * Registers three standalone screens directly in the caller's graph, with one NavController
 * extension per screen that navigates to its FlowRoute. The first is a plain composable with no
 * custom transition. The second slides up on enter and down on exit. The third reads a boolean
 * argument. Every back callback pops through NavigationController.popBackStack on the host
 * controller.
 */
package app.navigation.nested

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.config.addScaleInAndOutComposable
import app.config.navigateTo
import app.obvanix.ObvaNixRoute
import app.navigation.FlowRoute
import app.notificationpermission.NotificationPermissionRoute
import app.ui.obbera.ObbeRaEntryPointErrorRoute
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

fun NavController.navigateToObvaNix() {
    navigateTo(FlowRoute.ObvaNix)
}

fun NavController.navigateToObbeRaEntryPointError(isComingFromGarviNo: Boolean) {
    // The flag goes into FlowRoute.ObbeRaEntryPointError, whose pattern the error screen below is
    // registered under.
    navigateTo(FlowRoute.ObbeRaEntryPointError(isComingFromGarviNo))
}

fun NavController.navigateToNotificationPermission() {
    navigateTo(FlowRoute.NotificationPermission)
}

internal fun NavGraphBuilder.singleScreenNavigationGraph(navHostController: NavHostController) {
    // First screen
    composable(route = FlowRoute.ObvaNix.route) {
        ObvaNixRoute(
            onNavigateBackHandler = { NavigationController.popBackStack(navHostController) },
        )
    }

    // Second screen
    val route = FlowRoute.NotificationPermission.route
    // Only the Companion is kept here; its Up and Down values set the slide directions passed
    // below.
    val enterTransition = androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection.Companion
    addScaleInAndOutComposable(
        route = route,
        enterValue = enterTransition.Up,
        exitValue = enterTransition.Down,
    ) {
        NotificationPermissionRoute(
            onNavigateBackHandler = { NavigationController.popBackStack(navHostController) },
        )
    }

    // Change city screen
    addScaleInAndOutComposable(
        route = FlowRoute.ObbeRaEntryPointError.routePattern(),
        arguments = listOf(
            navArgument("CHANGE_SERVICE_CITY_NAV_ARG") {
                type = NavType.BoolType
                // With this default, a route with no value yields false; the ?: false below also
                // covers a missing bundle.
                defaultValue = false
            },
        ),
    ) { backStackEntry ->
        ObbeRaEntryPointErrorRoute(
            hasError = backStackEntry.arguments?.getBoolean("CHANGE_SERVICE_CITY_NAV_ARG") ?: false,
            onNavigateBackHandler = { NavigationController.popBackStack(navHostController) },
        )
    }
}
