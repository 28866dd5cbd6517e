package app.navigation.nested

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navOptions
import app.config.composableWithScaleInAndOutTransition
import app.config.navigateTo
import app.navigation.CancelSubscriptionRoute
import app.navigation.NavigationRoute
import app.subscription.cancel.CancelSubscriptionStartScreen
import mivenia.MiveNiaRoute
import picktimeslot.PickTimeSlotOnStoreRoute
import dorsano.DorsaNoOverviewScreen

/**
 * Every back action in this graph pops one entry instead of naming a target, so each screen
 * returns to whatever screen pushed it.
 */
fun NavGraphBuilder.cancelSubscriptionNavigationGraph(navHostController: NavHostController) {

    composableWithScaleInAndOutTransition(route = CancelSubscriptionRoute.CancelSubscriptionStartRoute.route) {
        CancelSubscriptionStartScreen(
            onBackPress = {
                navHostController.popBackStack()
            }
        )
    }

    composableWithScaleInAndOutTransition(route = CancelSubscriptionRoute.CancelSubscriptionStorePickerRoute.route) {
        // The store picker hands off to the date-time picker. The factory keys and flags are
        // literals that pick this flow's setup of the shared store screen.
        MiveNiaRoute(
            onBackPress = {
                navHostController.popBackStack()
            },
            openTimePicker = {
                navHostController.navigateToCancelSubscription()
            },
            locationBottomSheetFactoryKey = "get_help_location_selection",
            isFromSwapAppointment = false,
            isCancelSubscriptionFlow = true
        )
    }

    composableWithScaleInAndOutTransition(route = CancelSubscriptionRoute.CancelSubscriptionDateTimePickerRoute.route) {
        // Clears the main module route from the back stack when the appointment is confirmed
        val navOptions = navOptions {
            // inclusive = true removes the MainModuleRoute entry as well as everything stacked
            // above it.
            popUpTo(NavigationRoute.MainModuleRoute.route) { inclusive = true }
        }

        PickTimeSlotOnStoreRoute(
            onBackPress = {
                navHostController.popBackStack()
            },
            navToConfirmAppt = {
                onConfirmStoreAppointment(navHostController, navOptions)
            },

            onChangeStore = {
                navHostController.navigateToDorsaNoOverview()
            },

            factoryKey = "drop_off_time_picker"
        )
    }

    // A plain composable, so this screen gets the NavHost default transitions, not the
    // scale-in/out used by the other screens here.
    composable(route = CancelSubscriptionRoute.DorsaNoOverviewRoute.route) {
        DorsaNoOverviewScreen(
            onBackPress = {
                navHostController.popBackStack()
            }
        )
    }
}

/**
 * Public entry point into the flow at its start screen.
 */
fun NavHostController.navigateToCancelReasons() {
    navigateTo(CancelSubscriptionRoute.CancelSubscriptionStartRoute)
}

/**
 * This opens the date-time picker route. It is private because only the store picker in this graph
 * calls it.
 */
private fun NavHostController.navigateToCancelSubscription() {
    navigateTo(CancelSubscriptionRoute.CancelSubscriptionDateTimePickerRoute)
}

fun NavHostController.navigateToDorsaNoOverview() {
    navigateTo(CancelSubscriptionRoute.DorsaNoOverviewRoute)
}
