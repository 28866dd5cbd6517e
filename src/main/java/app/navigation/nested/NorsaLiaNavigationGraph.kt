/*
 * Builds a nested navigation graph for a six-screen ordering flow: key selection, photo, address
 * confirmation, an optional address change, order summary and order confirmation. Each screen is
 * registered with the same scale-in/out helper. Each screen gets callbacks that push the next
 * route or pop the back stack on the shared controller, so control moves forward one destination
 * at a time.
 */
package app.navigation.nested

import androidx.activity.compose.BackHandler
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.navigation
import androidx.navigation.navOptions
import app.config.addScaleInAndOutComposable
import app.norsalia.changeaddress.NorsaLiaChangeAddressScreen
import app.presentation.orderconfirmation.OrderConfirmationScreen
import app.navigation.NorsaLiaRoute
import app.navigation.NavigationDestination
import keyselection.KeySelectionScreen
import norsalia.addressconfirmation.NorsaLiaAddressConfirmationScreen
import app.norsalia.OrderSummaryScreen
import takephoto.TakePhotoScreen

/**
 * Every callback below acts on navHostController, so it should be the controller whose NavHost
 * builds this graph.
 */
fun NavGraphBuilder.norsaLiaNavigationGraph(navHostController: NavHostController) {
    // Navigating to NorsaLiaModuleRoute opens this graph at RequestStart.
    navigation(
        route = NavigationDestination.NorsaLiaModuleRoute.route,
        startDestination = NorsaLiaRoute.RequestStart.route
    ) {
        // On every screen that has a back button, it pops one back-stack entry, which returns to
        // the previous screen of the flow.
        addScaleInAndOutComposable(NorsaLiaRoute.RequestStart.route) {
            KeySelectionScreen(
                onBackButton = { navHostController.popBackStack() },
                onNavigateToTakePhoto = {
                    navHostController.navigate(NorsaLiaRoute.TakePhoto.route)
                },
            )
        }
        addScaleInAndOutComposable(NorsaLiaRoute.TakePhoto.route) {
            TakePhotoScreen(
                onBackButton = { navHostController.popBackStack() },
                onNavigateToAddress = {
                    navHostController.navigate(NorsaLiaRoute.AddressConfirmation.route)
                },
            )
        }
        // This screen has two forward exits, and both lead on to OrderSummary: one goes directly
        // and the other goes through ChangeAddress first.
        addScaleInAndOutComposable(NorsaLiaRoute.AddressConfirmation.route) {
            NorsaLiaAddressConfirmationScreen(
                onBackButton = { navHostController.popBackStack() },
                onNavigateToChangeAddress = {
                    navHostController.navigate(NorsaLiaRoute.ChangeAddress.route)
                },
                onNavigateToOrderSummary = {
                    navHostController.navigate(NorsaLiaRoute.OrderSummary.route)
                },
            )
        }
        // The flow goes forward to OrderSummary here instead of popping, so pressing back from the
        // summary returns to this screen.
        addScaleInAndOutComposable(NorsaLiaRoute.ChangeAddress.route) {
            NorsaLiaChangeAddressScreen(
                onBackButton = { navHostController.popBackStack() },
                onNavigateToOrderSummary = {
                    navHostController.navigate(NorsaLiaRoute.OrderSummary.route)
                },
            )
        }
        addScaleInAndOutComposable(NorsaLiaRoute.OrderSummary.route) {
            OrderSummaryScreen(
                onBackButton = { navHostController.popBackStack() },
                onNavigateToConfirmationScreen = {
                    navHostController.navigate(NorsaLiaRoute.OrderConfirmation.route)
                },
            )
        }
        addScaleInAndOutComposable(NorsaLiaRoute.OrderConfirmation.route) {
            BackHandler(true) {
                // Back is swallowed here; only "done" leaves this screen
            }
            OrderConfirmationScreen(
                onNavigateToHomeScreen = {
                    navHostController.navigateToBike(
                        navOptions {
                            // The navOptions passed here pop the back stack up to and including
                            // MainModuleRoute, so that entry is not kept below the new
                            // destination.
                            popUpTo(NavigationDestination.MainModuleRoute.route) {
                                inclusive = true
                            }
                        }
                    )
                },
            )
        }
    }
}
