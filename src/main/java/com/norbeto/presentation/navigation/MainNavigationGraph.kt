/*
 * Hosts the app's navigation: a NavHost that starts at the main module route and holds four nested
 * graphs, plus a collector that turns each item emitted by the navigator's shared flow into a
 * navigation call. Items with a bundle go through navigateWithBundle by destination id. All others
 * navigate by route with their nav options.
 */
package com.norbeto.presentation.navigation

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.presentation.navigation.nested_nav.getHelpNavigationGraph
import com.norbeto.presentation.navigation.nested_nav.dorleNoNavigationGraph
import com.norbeto.presentation.navigation.nested_nav.rootNavigationGraph
import com.norbeto.presentation.navigation.nested_nav.seasonCheckupScreenNavigationGraph
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun MainScreenNavigationGraph(
    navHostController: NavHostController,
    navigator: NavigatorRepository,
    paddingValues: PaddingValues,
) {
    // The constant key starts this collector once when the composable enters, not on each
    // recomposition, and launchIn ties it to the effect's scope so it stops when the composable
    // leaves.
    LaunchedEffect("navigation") {
        navigator.sharedFlow.onEach { navTargetWithBundle ->
            if (navTargetWithBundle.bundle != null) {
                // This branch passes only the bundle, so any navOptions on the item are not
                // applied.
                navHostController.navigateWithBundle(
                    navTargetWithBundle.navTarget.route,
                    navTargetWithBundle.bundle
                )
            } else {
                navHostController.navigate(
                    navTargetWithBundle.navTarget.route,
                    navTargetWithBundle.navOptions
                )
            }
        }.launchIn(this)
    }
    // Only the bottom inset of paddingValues is applied.
    NavHost(
        navController = navHostController,
        startDestination = NavTarget.MainNavigationModule.route,
        modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding())
    ) {
        rootNavigationGraph(navHostController)
        getHelpNavigationGraph(navHostController)
        seasonCheckupScreenNavigationGraph(navHostController)
        // The DorleNo graph gets a back callback rather than the controller, and that callback
        // pops one back-stack entry.
        dorleNoNavigationGraph { navHostController.popBackStack() }
    }
}

// Navigates by the destination id derived from the route, so the bundle is passed as arguments.
fun NavHostController.navigateWithBundle(
    route: String,
    bundle: Bundle = Bundle()
) {
    // Setting a destination's route gives it the id createRoute(route).hashCode(), so this reaches
    // only destinations declared with exactly this route string.
    this.navigate(
        resId = NavDestination.createRoute(route).hashCode(),
        args = bundle
    )
}
