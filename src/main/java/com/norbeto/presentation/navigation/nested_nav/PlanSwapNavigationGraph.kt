/*
 * Builds the nested navigation graph for the plan-swap help flow. Each screen's route is
 * registered, and its callbacks are wired either to popping the back stack or to forward
 * navigation on the shared NavHostController. From the start screen and the location picker, users
 * go either to store time slots or into the field chain: choose address, change address, then pick
 * a time on the field. A Boolean planning-engine flag travels along the field steps as a nav
 * argument and finally selects which field time picker is shown. The private extension helpers at
 * the end build the route objects passed to navigateTo.
 */
package com.norbeto.presentation.navigation.nested_nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navOptions
import androidx.navigation.navigation
import com.norbeto.presentation.navigation.NavTarget
import com.norbeto.presentation.navigation.PlanSwapNavigation
import com.norbeto.presentation.ui.get_help.change_field_address.TelsaTixRoute
import com.norbeto.presentation.ui.get_help.choose_field_address.LormeNexRoute
import com.norbeto.presentation.ui.get_help.pick_location.PickLocationRoute
import com.norbeto.presentation.ui.get_help.pick_swap_store.MiveNiaRoute
import com.norbeto.presentation.ui.get_help.pick_time_block_on_field.new_planning.PickTimeBlockBrisaRexRoute
import com.norbeto.presentation.ui.get_help.pick_time_block_on_field.old_planning.PickTimeBlockOldPlanningRoute
import com.norbeto.presentation.ui.get_help.pick_time_block_on_store.PickTimeBlockOnStoreRoute
import com.norbeto.utils.navigateTo

/**
 * Key used both to declare the argument on the field routes and to read it back in the field time
 * picker, so both sides share one name.
 */
const val IS_PLANING_ENGINE_SUPPORTED_NAV_ARG = "isPlaningEngine"

/**
 * The graph starts on the MiveNia screen, not the location picker. Nothing in this graph navigates
 * to the PickLocation route.
 */
fun NavGraphBuilder.planSwapNavigationGraph(
    navHostController: NavHostController,
) = navigation(
    route = NavTarget.PlanSwapNavigationModule.route,
    startDestination = PlanSwapNavigation.MiveNiaNavRoute.route,
) {
    composable(PlanSwapNavigation.PickLocationNavRoute.route) {
        // The location picker exposes every exit of the flow. For the field exits, the lambda
        // parameter is the flag chosen by the screen, forwarded unchanged.
        PickLocationRoute(
            onNavigateBackHandler = { navHostController.popBackStack() },
            onNavigateToPickTimeOnStore = { navHostController.onNavigateToPickTimeOnStore() },
            onNavigateToChooseAddress = {
                navHostController.onNavigateToChooseAddress(
                    isPlaningEngine = it,
                )
            },
            onNavigateToChangeAddress = {
                navHostController.onNavigateToChangeAddress(
                    isPlaningEngine = it,
                )
            },
            onNavigateToPickTimeOnField = {
                navHostController.onNavigateToPickTimeOnField(
                    isPlaningEngine = it,
                )
            },
            screenTagName = "get_help_pick_location",
        )
    }

    composable(PlanSwapNavigation.MiveNiaNavRoute.route) {
        // This start screen offers only the store path and the choose-address step. Change address
        // and field time are reached later through the address screens.
        MiveNiaRoute(
            onNavigateBackHandler = { navHostController.popBackStack() },
            onNavigateToPickTimeOnStore = { navHostController.onNavigateToPickTimeOnStore() },
            onNavigateToChooseAddress = {
                navHostController.onNavigateToChooseAddress(
                    isPlaningEngine = it,
                )
            },
            screenTagName = "get_help_location_selection",
        )
    }

    // Declaring the argument as BoolType makes the value carried by the route arrive as a Boolean
    // in the back stack entry's arguments.
    composable(
        route = PlanSwapNavigation.ChooseAddressForFieldNavRoute.route,
        arguments = listOf(
            navArgument(IS_PLANING_ENGINE_SUPPORTED_NAV_ARG) { type = NavType.BoolType },
        ),
    ) {
        LormeNexRoute(
            onNavigateBackHandler = { navHostController.popBackStack() },
            onNavigateToPickTimeOnField = { navHostController.onNavigateToPickTimeOnField(isPlaningEngine = it) },
            onNavigateToChangeAddress = { navHostController.onNavigateToChangeAddress(isPlaningEngine = it) },
            screenTagName = "get_help_address_confirmation",
        )
    }

    composable(
        route = PlanSwapNavigation.ChangeAddressNavRoute.route,
        arguments = listOf(
            navArgument(IS_PLANING_ENGINE_SUPPORTED_NAV_ARG) { type = NavType.BoolType },
        ),
    ) {
        // The change-address step only moves forward to the field time picker, passing its flag
        // on.
        TelsaTixRoute(
            screenTagName = "get_help_change_address",
            onNavigateBackHandler = { navHostController.popBackStack() },
            onNavigateToPickTimeOnField = {
                navHostController.onNavigateToPickTimeOnField(
                    isPlaningEngine = it,
                )
            },
        )
    }

    composable(
        route = PlanSwapNavigation.PickTimeOnFieldNavRoute.route,
        arguments = listOf(
            navArgument(IS_PLANING_ENGINE_SUPPORTED_NAV_ARG) { type = NavType.BoolType },
        ),
    ) { backStackEntry ->
        // The planning engine flag decides between the new and the old time block picker
        if (backStackEntry.arguments?.getBoolean(IS_PLANING_ENGINE_SUPPORTED_NAV_ARG) == true) {
            PickTimeBlockBrisaRexRoute(
                onNavigateBackHandler = { navHostController.popBackStack() },
            )
        } else {
            // Reached when the flag is false, and also when arguments is null. The safe call then
            // yields null, and null == true is false.
            PickTimeBlockOldPlanningRoute(
                onNavigateBackHandler = { navHostController.popBackStack() },
            )
        }
    }

    composable(PlanSwapNavigation.PickTimeOnStoreNavRoute.route) {
        // Popping up to the module route inclusively removes the whole plan-swap graph from the
        // back stack before RequestContainer opens. Pressing back from there then does not return
        // into this flow.
        val navExtra = navOptions {
            popUpTo(NavTarget.PlanSwapNavigationModule.route) { inclusive = true }
        }
        PickTimeBlockOnStoreRoute(
            onNavigateBackHandler = { navHostController.popBackStack() },
            onNavigateToHomeScreen = { navHostController.navigate(NavTarget.RequestContainer.route, navExtra) },
            screenTagName = "get_help_store_time_slots",
        )
    }
}

private fun NavHostController.onNavigateToPickTimeOnStore() {
    // Store time slots take no argument, so the route object is passed as is.
    navigateTo(PlanSwapNavigation.PickTimeOnStoreNavRoute)
}

private fun NavHostController.onNavigateToChooseAddress(
    isPlaningEngine: Boolean,
) {
    navigateTo(
        PlanSwapNavigation.ChooseAddressForFieldNavRoute(
            ChooseAddressForFieldNavigationArgs(isPlaningEngine),
        ),
    )
}

private fun NavHostController.onNavigateToChangeAddress(
    isPlaningEngine: Boolean,
) {
    // The change-address route reuses ChooseAddressForFieldNavigationArgs to carry the same flag.
    navigateTo(
        PlanSwapNavigation.ChangeAddressNavRoute(
            ChooseAddressForFieldNavigationArgs(isPlaningEngine),
        ),
    )
}

private fun NavHostController.onNavigateToPickTimeOnField(
    isPlaningEngine: Boolean,
) {
    navigateTo(
        PlanSwapNavigation.PickTimeOnFieldNavRoute(
            ChooseAddressForFieldNavigationArgs(isPlaningEngine),
        ),
    )
}
