package app.navigation.nested

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navOptions
import app.appointment.status.AppointmentStatusScreen
import app.config.composableWithScaleInAndOutTransition
import app.navigation.AppointmentRoute
import app.navigation.NavigationRoute
import app.navigation.navigateToRoute
import app.ui.cancelsubscription.CancelSubscriptionScreen
import appointment.reschedule.timepicker.planningEngineTimePickerRoute
import com.norbeto.data.models.BookedSwapBlock
import timeslots.PickTimeSlotOnStoreRoute

fun NavGraphBuilder.appointmentStatusNavigationGraph(
    navHostController: NavController
) {
    composableWithScaleInAndOutTransition(
        route = AppointmentRoute.AppointmentStatusRouteCompanion.statusRoute.route
    ) {
        AppointmentStatusScreen(
            onBack = { navHostController.popBackStack() }
        )
    }

    composableWithScaleInAndOutTransition(
        route = AppointmentRoute.RescheduleBrisaRexRoute.planningRoute.route
    ) {
        planningEngineTimePickerRoute(
            onBack = { navHostController.popBackStack() }
        )
    }

    composableWithScaleInAndOutTransition(
        route = AppointmentRoute.RescheduleAppointmentOnStoreRoute.storeRoute.route
    ) {
        // On continue, the back stack is cleared up to and including the main module route, so
        // back from time slots cannot return here.
        val navigationOptions = navOptions {
            popUpTo(NavigationRoute.MainModuleRoute.route) {
                inclusive = true
            }
        }
        // screenName is passed as a fixed string, separate from the analytics constants.
        PickTimeSlotOnStoreRoute(
            onBack = { navHostController.popBackStack() },
            onContinue = { navigateToTimeSlots(navHostController, navigationOptions) },
            screenName = "get_help_store_time_slots"
        )
    }

    // The argument is read as a Boolean. Its name must match the placeholder in the route string,
    // or the value is not delivered.
    composableWithScaleInAndOutTransition(
        route = AppointmentRoute.CancelSubscriptionNavRoute.cancelRoute.route(),
        arguments = listOf(
            navArgument("CANCEL_SUB_NAV_ARG") { type = NavType.BoolType }
        ),
    ) {
        CancelSubscriptionScreen(
            onBack = { navHostController.popBackStack() }
        )
    }
}

/**
 * Only bookedSwapBlock is set; the other flags keep their defaults, false or null. The Bundle key
 * must match the one the status screen reads.
 */
fun NavController.navigateToAppointmentStatus(
    bookedSwapBlock: BookedSwapBlock
) {
    navigateToRoute(
        currentRoute = AppointmentRoute.AppointmentStatusRouteCompanion.statusRoute.route,
        args = bundleOf(
            "APPOINTMENT_STATUS_NAV_ARG" to AppointmentStatusNavigationArgs(
                bookedSwapBlock = bookedSwapBlock
            )
        ),
    )
}

/**
 * Opens the cancel subscription route and passes isStoreAppointment on as isBikeOnStore.
 */
fun NavController.navigateToDropOffStatus(
    isStoreAppointment: Boolean
) {
    navigate(
        AppointmentRoute.CancelSubscriptionNavRoute(isBikeOnStore = isStoreAppointment).route
    )
}
