/*
 * Builds the main nested graph, which opens on the bike screen and holds the store and account
 * screens plus four child graphs. The account graph receives the shared NavHostController itself,
 * while the other three child graphs get popBackStack lambdas bound to it. onNavigateToHome
 * navigates to this graph's module route with options supplied by the caller.
 */
package com.norbeto.presentation.navigation.nested_nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.norbeto.presentation.navigation.MainNavigation
import com.norbeto.presentation.navigation.NavTarget
import com.norbeto.presentation.ui.main.bottom_nav.account.AccountScreen
import com.norbeto.presentation.ui.main.bottom_nav.bike.BikeScreen
import com.norbeto.presentation.ui.main.bottom_nav.store.StorePage
import com.norbeto.utils.navigateTo

fun NavGraphBuilder.rootNavigationGraph(
    navHostController: NavHostController,
) {
    navigation(
        route = NavTarget.MainNavigationModule.route,
        startDestination = MainNavigation.Bike.route,
    ) {
        composable(MainNavigation.Bike.route) {
            BikeScreen()
        }
        composable(MainNavigation.Store.route) {
            StorePage()
        }
        composable(MainNavigation.Account.route) {
            // The result is read from the controller through getAccountResult whenever this
            // destination is composed, and is passed to AccountScreen unchanged.
            val popBackStackResult = navHostController.getAccountResult()
            AccountScreen(result = popBackStackResult)
        }
        // These builders run inside this navigation block, so their routes are nested under the
        // main module route.
        accountNavigationGraph(navHostController)
        appointmentStatusNavigationGraph(
            popBackStack = { navHostController.popBackStack() }
        )
        cancelSubscriptionNavigationGraph(
            popBackStack = { navHostController.popBackStack() }
        )
        singleScreenNavigationGraph(
            popBackStack = { navHostController.popBackStack() },
        )
    }
}

/**
 * The target is the graph route rather than a screen route, so navigation lands on the graph's
 * start destination, the bike screen.
 */
fun NavHostController.onNavigateToHome(navOptions: NavOptions) {
    navigateTo(
        navTarget = NavTarget.MainNavigationModule,
        navOptions = navOptions,
    )
}
