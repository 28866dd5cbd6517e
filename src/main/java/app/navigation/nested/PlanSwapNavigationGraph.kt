package app.navigation.nested

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navOptions
import androidx.navigation.navigation
import app.config.composableWithScaleInAndOutTransition
import app.config.navigateTo
import app.navigation.NavigationRoute
import app.navigation.PlanSwapRoute
import app.planning.confirm.PickTimeBlockBrisaRexRoute
import telsatix.TelsaTixRoute
import garvino.GarviNoRoute
import lormeNex.lormeNexRoute
import app.navigation.PickLocationRoute
import storetimeslots.PickTimeSlotOnStoreRoute

private fun navigateToChangeAddressRoute(navController: NavHostController) {
    return navigateTo(navController, route = PlanSwapRoute.ChangeAddressRoute)
}

private fun navigateToPickLocationRoute(navController: NavHostController) {
    return navigateTo(navController, route = PlanSwapRoute.GarviNoOnStoreScreen)
}

/**
 * Public so callers outside this file can open pick location with arguments built into the route.
 */
fun navigateWithArgs(navController: NavHostController, args: PickLocationNavigationArgs) {
    return navigateTo(navController, route = PlanSwapRoute.PickLocationRoute(args))
}

/**
 * Shared by the pick location, address confirmation and change address screens, so all three lead
 * to the field time block picker.
 */
private fun navigateToConfirmAddressRoute(navController: NavHostController) {
    return navigateTo(navController, route = PlanSwapRoute.PickTimeBlockOnField)
}

private fun navigateToTimeSlotsRoute(navController: NavHostController) {
    return navigateTo(navController, route = PlanSwapRoute.PickTimeBlockOnStore)
}

/**
 * Entering the module lands on pick location, so its route pattern must match the start
 * destination exactly.
 */
fun NavGraphBuilder.planSwapNavigationGraph(navHostController: NavHostController) =
    navigation(
        route = NavigationRoute.PlanSwapModuleRoute.route,
        startDestination = PlanSwapRoute.PickLocationRoute.routePattern()
    ) {

        composableWithScaleInAndOutTransition(
            route = PlanSwapRoute.PickLocationRoute.routePattern(),
            arguments = listOf(
                navArgument("pickLocationNavArg") {
                    // Declared as a Bool so the value read from the route is stored as a boolean,
                    // which getBoolean then reads.
                    type = NavType.BoolType
                },
            )
        ) {
            // When no argument bundle is present, isStoreOnly falls back to false.
            PickLocationRoute(
                isStoreOnly = (it.arguments?.getBoolean("pickLocationNavArg") ?: false),
                onPopBack = { navHostController.popBackStack() },
                onShowHelp = { navigateToTimeSlotsRoute(navHostController) },
                onChangeAddress = { navigateToChangeAddressRoute(navHostController) },
                onNavigateToStore = { navigateToConfirmAddressRoute(navHostController) },
                onNavigateToPickLocation = { navigateToPickLocationRoute(navHostController) },
                screenName = "get_help_pick_location",
            )
        }

        composableWithScaleInAndOutTransition(
            route = PlanSwapRoute.GarviNoOnStoreScreen.route,
        ) {
            // Both callbacks only pop back, so finishing the city change returns to the screen
            // that opened it.
            GarviNoRoute(
                isEditable = false,
                onBack = { navHostController.popBackStack() },
                onNext = { navHostController.popBackStack() }
            )
        }

        composableWithScaleInAndOutTransition(
            route = PlanSwapRoute.ConfirmFieldAddressRoute.route,
        ) {
            lormeNexRoute(
                onBack = { navHostController.popBackStack() },
                onChangeAddress = { navigateToChangeAddressRoute(navHostController) },
                onConfirm = { navigateToConfirmAddressRoute(navHostController) },
                screenName = "get_help_address_confirmation",
            )
        }

        composableWithScaleInAndOutTransition(
            route = PlanSwapRoute.ChangeAddressRoute.route,
        ) {
            TelsaTixRoute(
                screenName = "get_help_change_address",
                onBack = { navHostController.popBackStack() },
                onConfirm = { navigateToConfirmAddressRoute(navHostController) }
            )
        }


        composableWithScaleInAndOutTransition(
            route = PlanSwapRoute.PickTimeBlockOnField.route,
        ) {
            PickTimeBlockBrisaRexRoute(
                onBack = { navHostController.popBackStack() }
            )
        }

        composableWithScaleInAndOutTransition(
            route = PlanSwapRoute.PickTimeBlockOnStore.route,
        ) {
            // Clears the back stack up to and including the main module route
            val globalNavRef = navOptions {
                // Both bike-navigation options are built here so that leaving for the bike flow
                // also removes this whole graph from the back stack, while onBack still pops just
                // one entry.
                popUpTo(NavigationRoute.MainModuleRoute.route) { inclusive = true }
            }
            PickTimeSlotOnStoreRoute(
                onBack = { navHostController.popBackStack() },
                onNavigateToBike = { navigateToBike(navHostController, globalNavRef) },
                screenName = "get_help_store_time_slots"
            )
        }
    }
