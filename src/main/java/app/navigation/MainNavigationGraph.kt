/*
 * Hosts the app's navigation. A NavHost starting at the main module route registers the graph
 * builders of each flow. Alongside it, a coroutine tied to this composable collects navigation
 * requests from NavigatorRepository and turns each into a navigate call on the same controller.
 * Requests that carry a bundle go through navigateToRoute, and the rest navigate by route string,
 * in the order the shared flow emits them.
 */
package app.navigation

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.NavHost
import app.navigation.nested.getHelpNavigationGraph
import app.navigation.nested.norsaLiaNavigationGraph
import app.navigation.nested.seasonCheckupScreenNavigationGraph
import app.navigation.nested.jalvoVelNavigationGraph
import app.navigation.nested.buildRootNavigationGraph
import app.navigation.nested.dorleNoNavigationGraph
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun MainScreenNavigationGraph(
    navHostController: NavHostController,
    navigator: NavigatorRepository,
    paddingValues: PaddingValues
) {
    // The constant key starts this collector once, when the composable enters composition, and
    // keeps it running across recompositions. Because launchIn(this) runs it in the effect's
    // scope, it is cancelled when the composable leaves.
    LaunchedEffect("navigation") {
        navigator.getSharedFlow().onEach { navTargetWithCallback ->
            val bundle = navTargetWithCallback.bundle
            if (bundle != null) {
                navigateToRoute(navHostController, navTargetWithCallback.navTarget.route, bundle, navTargetWithCallback.navOptions)
            } else {
                navHostController.navigate(
                    route = navTargetWithCallback.navTarget.route,
                    navOptions = navTargetWithCallback.navOptions
                )
            }
        }.launchIn(this)
    }

    NavHost(
        navController = navHostController,
        startDestination = NavigationDestination.MainModuleRoute.route,
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = paddingValues.calculateBottomPadding())
    ) {
        buildRootNavigationGraph(navHostController)
        getHelpNavigationGraph(navHostController)
        seasonCheckupScreenNavigationGraph(navHostController)
        // DorleNo receives a callback rather than the controller; calling it pops the current
        // entry off the back stack.
        dorleNoNavigationGraph {
            navHostController.popBackStack()
        }
        jalvoVelNavigationGraph(navHostController)
        norsaLiaNavigationGraph(navHostController)
    }
}

// Navigates by the destination id derived from the route, so that a bundle can be passed along.
fun navigateToRoute(navController: NavController, route: String, bundle: Bundle = Bundle(), navOptions: NavOptions? = null) {
    // The id matches the one the navigation library assigns to a destination declared with this
    // route, so route must equal the declared route string exactly or no destination is found.
    navController.navigate(NavDestination.createRoute(route).hashCode(), bundle, navOptions)
}
