package app.navigation.nested

import androidx.activity.compose.BackHandler
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.navigation
import androidx.navigation.navOptions
import app.config.composableWithScaleInAndOutTransition
import app.norsalia.changeaddress.NorsaLiaChangeAddressScreen
import app.presentation.orderconfirmation.OrderConfirmationScreen
import app.navigation.NorsaLiaRoute
import app.navigation.NavigationRoute2
import keyselection.KeySelectionScreen
import norsalia.addressconfirmation.NorsaLiaAddressConfirmationScreen
import app.norsalia.orderSummaryScreen
import takephoto.TakePhotoScreen

fun NavGraphBuilder.norsaLiaNavigationGraph(navHostController: NavHostController) {
    // Entering the module route always opens key selection first.
    navigation(
        route = NavigationRoute2.NorsaLiaModuleRoute.route,
        startDestination = NorsaLiaRoute.RequestStart.route
    ) {
        composableWithScaleInAndOutTransition(NorsaLiaRoute.RequestStart.route) {
            KeySelectionScreen(
                onBackClick = { navHostController.popBackStack() },
                onContinueClick = {
                    navHostController.navigate(NorsaLiaRoute.TakePhoto.route)
                },
            )
        }
        composableWithScaleInAndOutTransition(NorsaLiaRoute.TakePhoto.route) {
            TakePhotoScreen(
                onBackClick = { navHostController.popBackStack() },
                onPayWithCardClick = {
                    navHostController.navigate(NorsaLiaRoute.AddressConfirmation.route)
                },
            )
        }
        // The summary is reached either directly or through the change-address screen, so it may
        // sit at two different stack depths.
        composableWithScaleInAndOutTransition(NorsaLiaRoute.AddressConfirmation.route) {
            NorsaLiaAddressConfirmationScreen(
                onBackClick = { navHostController.popBackStack() },
                onChangeAddressClick = {
                    navHostController.navigate(NorsaLiaRoute.ChangeAddress.route)
                },
                onYesCorrectClick = {
                    navHostController.navigate(NorsaLiaRoute.OrderSummary.route)
                },
            )
        }
        // Confirming a new address pushes the order summary on top of this screen, so back from
        // the summary comes here rather than to address confirmation.
        composableWithScaleInAndOutTransition(NorsaLiaRoute.ChangeAddress.route) {
            NorsaLiaChangeAddressScreen(
                onBackClick = { navHostController.popBackStack() },
                onConfirmUpdateClick = {
                    navHostController.navigate(NorsaLiaRoute.OrderSummary.route)
                },
            )
        }
        composableWithScaleInAndOutTransition(NorsaLiaRoute.OrderSummary.route) {
            orderSummaryScreen(
                onBackClick = { navHostController.popBackStack() },
                onPayWithCardClick = {
                    navHostController.navigate(NorsaLiaRoute.OrderConfirmation.route)
                },
            )
        }
        composableWithScaleInAndOutTransition(NorsaLiaRoute.OrderConfirmation.route) {
            // Enabled is fixed at true, so the default back pop never runs while this screen is
            // shown.
            BackHandler(true) {
                // Back is swallowed here; only "done" leaves this screen
            }
            OrderConfirmationScreen(
                onDoneClick = {
                    navHostController.navigateToBike(
                        navOptions {
                            // Popping up to and including the main route removes the main graph
                            // and every lost-key screen above it, so back from the bike screen
                            // cannot return into this flow.
                            popUpTo(NavigationRoute2.MainModuleRoute.route) {
                                inclusive = true
                            }
                        }
                    )
                },
            )
        }
    }
}
