/*
 * Two argument-free destinations for a cancelled appointment. Each reuses a NavigationRoute path
 * and passes zeros to NavigationDestination.
 */
package app.navigation

sealed class CancelledAppointmentRoute(route: String) : NavigationDestination(route, 0, 0, 0) {

    object CancelledAppointmentStartRoute : CancelledAppointmentRoute(NavigationRoute.CancelledAppointmentStart.route)

    object CancelledAppointmentMoreOptionsRoute : CancelledAppointmentRoute(NavigationRoute.CancelledAppointmentMoreOptions.route)

}
