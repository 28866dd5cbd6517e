/*
 * Registers the appointment status, rescheduling and subscription-cancellation destinations in the
 * navigation graph, and adds NavController helpers that reach two of them. Each destination uses
 * the same scale animation, and most wire their back action to popBackStack on the shared host
 * controller. The helpers pass data in different ways: one puts a Parcelable into a Bundle, and
 * the other builds the argument into the route string.
 */
package app.navigation.nested

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navOptions
import app.appointment.status.AppointmentStatusScreen
import app.config.addScaleInAndOutComposable
import app.navigation.AppointmentRoute
import app.navigation.NavigationDestination
import app.navigation.navigateToRoute
import app.ui.cancelsubscription.CancelSubscriptionScreen
import appointment.reschedule.timepicker.RescheduleAppointmentPlanningEngineTimePickerRoute
import com.norbeto.data.models.BookedSwapBlock
import brisarex.PickTimeSlotOnStoreRoute

fun NavGraphBuilder.appointmentStatusNavigationGraph(
    navHostController: NavHostController
) {
    addScaleInAndOutComposable(
        route = AppointmentRoute.AppointmentStatusRouteCompanion.route
    ) {
        AppointmentStatusScreen(
            onBackButton = { navHostController.popBackStack() }
        )
    }

    addScaleInAndOutComposable(
        route = AppointmentRoute.RescheduleBrisaRexRoute.route
    ) {
        RescheduleAppointmentPlanningEngineTimePickerRoute(
            onNavigateBackHandler = { navHostController.popBackStack() }
        )
    }

    addScaleInAndOutComposable(
        route = AppointmentRoute.RescheduleAppointmentOnStoreRoute.route
    ) {
        // Built with popUpTo inclusive so that, when these options are applied, the main module
        // route and everything above it leave the back stack before the new destination opens.
        val navigationOptions = navOptions {
            popUpTo(NavigationDestination.MainModuleRoute.route) {
                inclusive = true
            }
        }
        PickTimeSlotOnStoreRoute(
            onNavigateBackHandler = { navHostController.popBackStack() },
            onNavigateToHomeScreen = { navHostController.navigateToBike(navigationOptions) },
            screenTagName = "get_help_store_time_slots"
        )
    }

    // navRoute() supplies the route pattern, and the declared Boolean argument lets the matching
    // path segment be parsed as a Boolean.
    addScaleInAndOutComposable(
        route = AppointmentRoute.CancelSubscriptionNavRoute.navRoute(),
        arguments = listOf(
            navArgument("CANCEL_SUB_NAV_ARG") { type = NavType.BoolType }
        ),
    ) {
        CancelSubscriptionScreen(
            onBackButton = { navHostController.popBackStack() }
        )
    }
}

fun NavController.navigateToAppointmentStatus(
    bookedSwapBlock: BookedSwapBlock
) {
    // Only bookedSwapBlock is set and the other fields keep their defaults, so the screen receives
    // no reschedule, discount or subscription data.
    navigateToRoute(
        this,
        AppointmentRoute.AppointmentStatusRouteCompanion.route,
        bundleOf(
            "APPOINTMENT_STATUS_NAV_ARG" to AppointmentStatusNavigationArgs(
                bookedSwapBlock = bookedSwapBlock
            )
        ),
    )
}

fun NavController.navigateToDropOffStatus(
    isStoreAppointment: Boolean
) {
    // Opens the cancel-subscription destination, with isStoreAppointment written into the route
    // string rather than passed in a Bundle.
    navigate(
        AppointmentRoute.CancelSubscriptionNavRoute(isStoreAppointment = isStoreAppointment).route
    )
}
