/*
 * Registers six scale-animated destinations on a NavGraphBuilder and wires each screen's callbacks
 * to moves on the single NavHostController passed in. The Start destination reads a country string
 * and a boolean from its arguments, and the same string is forwarded as the argument of
 * ChooseMoveYourBike, MoveWithinCountry and MoveAbroad. The public extension functions at the end
 * are entry points that other code calls to open these routes through navigateTo. The graph must
 * already be part of the host's graph before any of them are called.
 */
package app.navigation.nested

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navOptions
import app.config.addScaleInAndOutComposable
import app.config.navigateTo
import app.obbera.start.ObbeRaStartRoute
import app.navigation.AccountNavRoute
import app.navigation.MainNavigationRoute
import app.navigation.MovingRoute
import app.relocation.address.EditProfileAddressRoute
import garvino.GarviNoRoute
import moving.house.choosebike.ChooseMoveYourBikeRoute
import app.obbera.moveabroad.MoveAbroadRoute
import app.talnevan.move_within_country.MoveWithinCountryRoute

/**
 * Each callback closes over navHostController, so every screen here navigates on the same back
 * stack.
 */
fun NavGraphBuilder.obbeRaNavigationGraph(navHostController: NavHostController) {
    addScaleInAndOutComposable(
        MovingRoute.Start.routePattern(),
        arguments = listOf(
            navArgument("TALNEVAN_START_NAV_ARG") { type = NavType.StringType },
            navArgument("TALNEVAN_START_SECOND_NAV_ARG") { type = NavType.BoolType },
        )
    ) {
        // If the argument is absent, the country falls back to "" and openSelectAddress to false.
        // The empty string is still forwarded to the next route.
        val currentDestination = it.arguments?.getString("TALNEVAN_START_NAV_ARG") ?: ""
        val openSelectAddress = it.arguments?.getBoolean("TALNEVAN_START_SECOND_NAV_ARG") ?: false
        // Example: with country "DE" and the flag true, choosing a bike opens
        // ChooseMoveYourBike("DE"). With the flag false, it opens MoveWithinCountry("DE") instead.
        ObbeRaStartRoute(
            country = currentDestination,
            onNavigateBackHandler = { navHostController.popBackStack() },
            navigateToChooseMoveYourBike = {
                if (openSelectAddress) {
                    navHostController.navigateToObbeRaAddress(currentDestination)
                } else {
                    navHostController.navigateToObbeRaDetail(currentDestination)
                }
            },
            navigateToMoveAbroad = {
                navHostController.navigateToObbeRaOrder(currentDestination)
            },
        )
    }
    addScaleInAndOutComposable(
        MovingRoute.ChooseMoveYourBike.routePattern(),
        arguments = listOf(
            navArgument("TALNEVAN_START_NAV_ARG") { type = NavType.StringType },
        )
    ) {
        val currentDestination = it.arguments?.getString("TALNEVAN_START_NAV_ARG") ?: ""
        ChooseMoveYourBikeRoute(
            countryCode = currentDestination,
            onNavigateBackHandler = { navHostController.popBackStack() },
            onNavigateToEditProfileScreen = {
                navHostController.navigateToEditProfileScreen()
            }
        )
    }
    addScaleInAndOutComposable(
        MovingRoute.EditProfileAddress.route,
    ) {
        EditProfileAddressRoute(
            onNavigateBackHandler = { navHostController.popBackStack() },
            onNavigateBackToProfile = {
                navHostController.navigateToAccountRoot(
                    navOptions {
                        // With inclusive false, every entry above BikeRoute is popped and
                        // BikeRoute itself stays before the account root is opened.
                        popUpTo(MainNavigationRoute.BikeRoute.route) {
                            inclusive = false
                        }
                    }
                )
            },
        )
    }
    addScaleInAndOutComposable(
        MovingRoute.MoveWithinCountry.routePattern(),
        arguments = listOf(
            navArgument("TALNEVAN_START_NAV_ARG") { type = NavType.StringType },
        )
    ) {
        // The country read here also feeds ChooseMoveYourBike, so a missing argument reaches that
        // screen as "".
        val currentDestination = it.arguments?.getString("TALNEVAN_START_NAV_ARG") ?: ""
        MoveWithinCountryRoute(
            onNavigateBackHandler = { navHostController.popBackStack() },
            onNavigateToChooseMoveYourBike = {
                navHostController.navigateToObbeRaAddress(currentDestination)
            },
            onNavigateToStoreTab = {
                navHostController.navigateWithArgs(StoreNavigationArgs(false))
            },
            countryCode = currentDestination,
        )
    }
    addScaleInAndOutComposable(
        MovingRoute.MoveAbroad.routePattern(),
    ) {
        // Reads the same argument key as the other routes, although no arguments list is passed to
        // this registration.
        val currentDestination = it.arguments?.getString("TALNEVAN_START_NAV_ARG") ?: ""
        MoveAbroadRoute(
            country = currentDestination,
            onNavigateBackHandler = { navHostController.popBackStack() },
            onNavigateToStoreTab = {
                navHostController.navigateWithArgs(StoreNavigationArgs(false))
            },
            onNavigateToCancellationFlow = {
                navHostController.navigateToCancelReasons()
            },
        )
    }
    addScaleInAndOutComposable(
        MovingRoute.GarviNo.route,
    ) {
        // setBikeResult is called before navigateToAccountRoot, so the result is stored before the
        // back stack changes.
        GarviNoRoute(
            onNavigateBackHandler = { navHostController.popBackStack() },
            onNavigateBackToProfileWithResult = {
                val navOptions = navOptions {
                    // With inclusive true, the Profile entry is popped together with everything
                    // above it.
                    popUpTo(AccountNavRoute.Profile.route) {
                        inclusive = true
                    }
                }
                navHostController.setBikeResult(BikeNavigationResult(true))
                navHostController.navigateToAccountRoot(navOptions)
            },
        )
    }
}

/**
 * This opens GarviNo.
 */
fun NavHostController.navigateToObbeRaOverview() = navigateTo(MovingRoute.GarviNo)
fun NavHostController.navigateToObbeRaDetail(country: String?) = navigateTo(MovingRoute.MoveWithinCountry(country))

/**
 * When changeCity is true, navArgs is not used and only navigateToObbeRaEntryPointError(false)
 * runs. Otherwise navArgs becomes the Start route.
 */
fun NavHostController.navigateToObbeRaWithArgs(
    navArgs: ObbeRaStartNavArgs,
    changeCity: Boolean = false,
) {
    if (changeCity) {
        navigateToObbeRaEntryPointError(false)
    } else {
        navigateTo(MovingRoute.Start(navArgs))
    }
}

/**
 * This differs from navigateToObbeRaWithArgs only in passing true to navigateToChangeCity.
 * Otherwise it opens GarviNo.
 */
fun NavHostController.navigateToObbeRaOverviewWithFlag(changeCity: Boolean) {
    // Mirrors navigateToObbeRaWithArgs, but the error entry point receives true and the non-error
    // branch opens GarviNo with no arguments.
    if (changeCity) {
        navigateToObbeRaEntryPointError(true)
    } else {
        navigateToObbeRaOverview()
    }
}

/**
 * These helpers are private, so they can only be reached from this file, namely from the screen
 * callbacks in the graph above.
 */
private fun NavHostController.navigateToObbeRaAddress(country: String) = navigateTo(MovingRoute.ChooseMoveYourBike(country))
private fun NavHostController.navigateToEditProfileScreen() = navigateTo(MovingRoute.EditProfileAddress)
private fun NavHostController.navigateToObbeRaOrder(country: String) = navigateTo(MovingRoute.MoveAbroad(country))
