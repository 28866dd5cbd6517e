/*
 * Builds the cancel-subscription part of the navigation graph by binding four
 * CancelSubscriptionRoute routes to their screens and wiring each screen's callbacks to one shared
 * NavHostController. From the store picker (MiveNiaRoute), control goes to the date-time picker.
 * That picker either calls navigateToBike with the main module route popped or, on retry, opens
 * the DorsaNo overview. Every back callback just pops the stack. The navigateTo extensions at the
 * end are entry points: two are public and one is private to this file.
 */
package app.navigation.nested

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navOptions
import app.config.addScaleInAndOutComposable
import app.config.navigateTo
import app.navigation.CancelSubscriptionRoute
import app.navigation.NavigationDestination
import app.subscription.cancel.CancelSubscriptionStartScreen
import mivenia.MiveNiaRoute
import brisarex.PickTimeSlotOnStoreRoute
import dorsano.DorsaNoOverviewScreen

fun NavGraphBuilder.cancelSubscriptionNavigationGraph(navHostController: NavHostController) {

    addScaleInAndOutComposable(route = CancelSubscriptionRoute.CancelSubscriptionStartRoute.route) {
        CancelSubscriptionStartScreen(
            onNavigateBackHandler = {
                navHostController.popBackStack()
            }
        )
    }

    // The fixed screenTagName and flags go straight to MiveNiaRoute. Its pick-time callback opens
    // the date-time picker route below.
    addScaleInAndOutComposable(route = CancelSubscriptionRoute.CancelSubscriptionStorePickerRoute.route) {
        MiveNiaRoute(
            onNavigateBackHandler = {
                navHostController.popBackStack()
            },
            onNavigateToPickTimeOnStore = {
                navHostController.navigateToCancelSubscription()
            },
            screenTagName = "get_help_location_selection",
            allowFieldAppointment = false,
            isFinalStep = true
        )
    }

    addScaleInAndOutComposable(route = CancelSubscriptionRoute.CancelSubscriptionDateTimePickerRoute.route) {
        // Clears the main module route from the back stack when the appointment is confirmed
        val navOptions = navOptions {
            // With inclusive = true, the main module entry and every entry above it are popped
            // before navigateToBike runs. The options are built when this destination composes and
            // are captured by the home callback.
            popUpTo(NavigationDestination.MainModuleRoute.route) { inclusive = true }
        }

        PickTimeSlotOnStoreRoute(
            onNavigateBackHandler = {
                navHostController.popBackStack()
            },
            onNavigateToHomeScreen = {
                navHostController.navigateToBike(navOptions)
            },

            onRetry = {
                navHostController.navigateToDorsaNoOverview()
            },

            screenTagName = "drop_off_time_picker"
        )
    }

    // This is the only route here registered with plain composable rather than
    // addScaleInAndOutComposable.
    composable(route = CancelSubscriptionRoute.DorsaNoOverviewRoute.route) {
        DorsaNoOverviewScreen(
            onNavigateBackHandler = {
                navHostController.popBackStack()
            }
        )
    }
}

fun NavHostController.navigateToCancelReasons() {
    navigateTo(CancelSubscriptionRoute.CancelSubscriptionStartRoute)
}

/**
 * Despite its name, this opens the date-time picker route. Only the store picker's callback in
 * this file calls it.
 */
private fun NavHostController.navigateToCancelSubscription() {
    navigateTo(CancelSubscriptionRoute.CancelSubscriptionDateTimePickerRoute)
}

fun NavHostController.navigateToDorsaNoOverview() {
    navigateTo(CancelSubscriptionRoute.DorsaNoOverviewRoute)
}
