/*
 * Builds the nested plan-swap navigation graph, whose entry point is the pick-location route, and
 * wires every screen to the shared NavHostController through callbacks. Private helpers wrap
 * navigateTo with a fixed route, so several screens reach the same destination the same way. Back
 * actions only pop the stack. The pick-location screen reads a boolean from its route, and the
 * store time-slot screen leaves the module with options that clear the back stack.
 */
package app.navigation.nested

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navOptions
import androidx.navigation.navigation
import app.config.addScaleInAndOutComposable
import app.config.navigateTo
import app.navigation.NavigationDestination
import app.navigation.PlanSwapRoute
import app.planning.confirm.PickTimeBlockBrisaRexRoute
import telsatix.TelsaTixRoute
import garvino.GarviNoRoute
import lormeNex.LormeNexRoute
import getHelp.pickLocation.PickLocationRoute
import brisarex.PickTimeSlotOnStoreRoute

/**
 * Called from both the pick-location and LormeNex screens, so both open the same change-address
 * destination.
 */
private fun navigateToChangeAddressRoute(navController: NavHostController) {
    return navController.navigateTo(PlanSwapRoute.ChangeAddressRoute)
}

/**
 * Opens the GarviNo on-store screen. Only the pick-location screen's GarviNo callback calls it.
 */
private fun navigateToPickLocationRoute(navController: NavHostController) {
    return navController.navigateTo(PlanSwapRoute.GarviNoOnStoreScreen)
}

/**
 * Public extension that lets code outside this graph open the pick-location route built from args.
 * The graph itself starts on the route pattern.
 */
fun NavHostController.navigateWithArgs(args: PickLocationNavigationArgs) {
    return navigateTo(PlanSwapRoute.PickLocationNavRoute(args))
}

/**
 * Opens the on-field time-block screen. The pick-location, LormeNex and TelsaTix screens all reach
 * it through this helper.
 */
private fun navigateToConfirmAddressRoute(navController: NavHostController) {
    return navController.navigateTo(PlanSwapRoute.PickTimeBlockOnField)
}

/**
 * Opens the on-store time-slot screen, whose home callback later clears the back stack.
 */
private fun navigateToTimeSlotsRoute(navController: NavHostController) {
    return navController.navigateTo(PlanSwapRoute.PickTimeBlockOnStore)
}

/**
 * Navigating to the module route lands on startDestination. That start uses the pattern rather
 * than a filled route, so its argument placeholder is matched.
 */
fun NavGraphBuilder.planSwapNavigationGraph(navHostController: NavHostController) =
    navigation(
        route = NavigationDestination.PlanSwapModuleRoute.route,
        startDestination = PlanSwapRoute.PickLocationNavRoute.routePattern()
    ) {

        addScaleInAndOutComposable(
            route = PlanSwapRoute.PickLocationNavRoute.routePattern(),
            arguments = listOf(
                navArgument("pickLocationNavArg") {
                    // The navigation library parses this route value as a boolean, which
                    // getBoolean reads back below.
                    type = NavType.BoolType
                },
            )
        ) {
            // If the arguments bundle is null, isTimeSaving falls back to false.
            PickLocationRoute(
                isTimeSaving = (it.arguments?.getBoolean("pickLocationNavArg") ?: false),
                onNavigateBackHandler = { navHostController.popBackStack() },
                onNavigateToPickTimeOnStore = { navigateToTimeSlotsRoute(navHostController) },
                onNavigateToChangeAddress = { navigateToChangeAddressRoute(navHostController) },
                onNavigateToPickTimeOnField = { navigateToConfirmAddressRoute(navHostController) },
                onNavigateToGarviNo = { navigateToPickLocationRoute(navHostController) },
                screenTagName = "get_help_pick_location",
            )
        }

        addScaleInAndOutComposable(
            route = PlanSwapRoute.GarviNoOnStoreScreen.route,
        ) {
            // Shown with isFirstLogin set to false. Both back callbacks only pop the stack and
            // pass no result back.
            GarviNoRoute(
                isFirstLogin = false,
                onNavigateBackHandler = { navHostController.popBackStack() },
                onNavigateBackToProfileWithResult = { navHostController.popBackStack() }
            )
        }

        addScaleInAndOutComposable(
            route = PlanSwapRoute.ChooseAddressForField.route,
        ) {
            LormeNexRoute(
                onNavigateBackHandler = { navHostController.popBackStack() },
                onNavigateToChangeAddress = { navigateToChangeAddressRoute(navHostController) },
                onNavigateToPickTimeOnField = { navigateToConfirmAddressRoute(navHostController) },
                screenTagName = "get_help_address_confirmation",
            )
        }

        addScaleInAndOutComposable(
            route = PlanSwapRoute.ChangeAddressRoute.route,
        ) {
            TelsaTixRoute(
                screenTagName = "get_help_change_address",
                onNavigateBackHandler = { navHostController.popBackStack() },
                onNavigateToPickTimeOnField = { navigateToConfirmAddressRoute(navHostController) }
            )
        }


        addScaleInAndOutComposable(
            route = PlanSwapRoute.PickTimeBlockOnField.route,
        ) {
            PickTimeBlockBrisaRexRoute(
                onNavigateBackHandler = { navHostController.popBackStack() }
            )
        }

        addScaleInAndOutComposable(
            route = PlanSwapRoute.PickTimeBlockOnStore.route,
        ) {
            // Clears the back stack up to and including the main module route
            val navOptions = navOptions {
                popUpTo(NavigationDestination.MainModuleRoute.route) { inclusive = true }
            }
            // The navOptions built above are captured here and applied only when the user goes
            // home.
            PickTimeSlotOnStoreRoute(
                onNavigateBackHandler = { navHostController.popBackStack() },
                onNavigateToHomeScreen = { navHostController.navigateToBike(navOptions) },
                screenTagName = "get_help_store_time_slots"
            )
        }
    }
