/*
 * Declares the appointment destinations. The cancel route adds a store-appointment flag to its
 * path and can be rebuilt from the saved state that navigation fills.
 */
package app.navigation

import androidx.lifecycle.SavedStateHandle

sealed class AppointmentRoute(route: String) : NavigationDestination(route, 0, 0, 0) {

    object RescheduleAppointmentOnStoreRoute : AppointmentRoute(NavigationRoute.RescheduleAppointmentOnStoreBrisaRex.route)

    object RescheduleBrisaRexRoute : AppointmentRoute(NavigationRoute.RescheduleBrisaRex.route)

    data class CancelSubscriptionNavRoute(
        val isStoreAppointment: Boolean
    ) : AppointmentRoute(NavigationRoute.CancelFirstDeliverySubscription.route + "/${isStoreAppointment}") {
        companion object {

            fun navRoute(): String {
                return NavigationRoute.CancelFirstDeliverySubscription.route + "/{CANCEL_SUB_NAV_ARG}"
            }

        }

        /**
         * Reads the flag back from the navigation arguments. checkNotNull throws
         * IllegalStateException when CANCEL_SUB_NAV_ARG is absent.
         */
        constructor(savedStateHandle: SavedStateHandle) : this(checkNotNull(savedStateHandle.get<Boolean>("CANCEL_SUB_NAV_ARG")))

    }

    object AppointmentStatusRouteCompanion : AppointmentRoute(NavigationRoute.AppointmentStatus.route)

}
