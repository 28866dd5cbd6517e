/*
 * Defines the appointment-status destinations; only the cancel route carries an argument, written
 * as a path segment when navigating and read back from saved state on arrival.
 */
package com.norbeto.presentation.navigation

import androidx.lifecycle.SavedStateHandle

sealed class AppointmentStatusNavigation(
    val path: String,
) : NavTarget(path, 0, 0, 0) {
    /**
     * Navigating with true gives the label followed by /true, which fills the placeholder in the
     * route pattern below.
     */
    data class CancelSubscriptionNavRoute(val isStoreAppointment: Boolean) : AppointmentStatusNavigation(
        "${ModuleRoutes.CancelFirstDeliverySubscription.label}/$isStoreAppointment"
    ) {
        /**
         * checkNotNull throws IllegalStateException when CANCEL_SUB_NAV_ARG is missing from saved
         * state.
         */
        constructor(savedStateHandle: SavedStateHandle) : this(
            isStoreAppointment = checkNotNull(savedStateHandle.get<Boolean>("CANCEL_SUB_NAV_ARG"))
        )

        companion object {
            // This is the pattern to register; its placeholder name must match the key read above.
            val route: String
                get() = "${ModuleRoutes.CancelFirstDeliverySubscription.label}/{CANCEL_SUB_NAV_ARG}"
        }
    }

    object RescheduleAppointmentNavRoute : AppointmentStatusNavigation(
        ModuleRoutes.RescheduleAppointment.label
    )

    object RescheduleBrisaRexNavRoute : AppointmentStatusNavigation(
        ModuleRoutes.RescheduleBrisaRex.label
    )

    object AppointmentStatusNavRoute : AppointmentStatusNavigation(
        ModuleRoutes.AppointmentStatus.label
    )
}
