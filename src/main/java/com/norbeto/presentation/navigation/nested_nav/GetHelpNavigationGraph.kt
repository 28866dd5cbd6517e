/*
 * Builds a nested navigation graph at the GetHelpNavigationModule route that opens on the
 * GetHelpStart destination and also holds the destinations added by obbeTraNavigationGraph.
 */
package com.norbeto.presentation.navigation.nested_nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.norbeto.presentation.navigation.GetHelpNavigation
import com.norbeto.presentation.navigation.NavTarget
import com.norbeto.presentation.ui.get_help.landing.GetHelpLandingScreen
import com.norbeto.presentation.ui.support.SupportScreen

/**
 * Every screen and the nested graph get the same controller, so each back action pops the shared
 * back stack.
 */
fun NavGraphBuilder.getHelpNavigationGraph(
    navHostController: NavHostController
) =
    navigation(
        startDestination = GetHelpNavigation.GetHelpStart.route,
        route = NavTarget.GetHelpNavigationModule.route
    ) {
        // Because this route equals startDestination, navigating to the module route lands here
        // first.
        composable(route = GetHelpNavigation.GetHelpStart.route) {
            GetHelpLandingScreen(
                onNavigateBackHandler = { navHostController.popBackStack() }
            )
        }

        // Its routes join this graph, so they sit under the same module route.
        obbeTraNavigationGraph(navHostController)

        composable(route = GetHelpNavigation.GetHelpNorsaLia.route) {
        }

        composable(route = GetHelpNavigation.GetHelpCancelSubscription.route) {
        }

        composable(route = GetHelpNavigation.GetHelpSomethingElse.route) {
            SupportScreen(
                onNavigateBackHandler = { navHostController.popBackStack() }
            )
        }
    }
