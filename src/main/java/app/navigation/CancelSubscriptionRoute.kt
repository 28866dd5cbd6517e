/*
 * Declares the steps of the subscription cancellation flow. Each object takes its path from
 * NavigationRoute and carries no arguments, so navigating needs only its route string.
 */
package app.navigation

sealed class CancelSubscriptionRoute(route: String) : NavigationDestination(route, 0, 0, 0) {

    object CancelSubscriptionStartRoute : CancelSubscriptionRoute(NavigationRoute.CancelSubscriptionStart.route)

    object CancelSubscriptionStorePickerRoute : CancelSubscriptionRoute(NavigationRoute.CancelSubscriptionStorePicker.route)

    object CancelSubscriptionDateTimePickerRoute : CancelSubscriptionRoute(NavigationRoute.CancelSubscriptionDateTimePicker.route)

    object DorsaNoOverviewRoute : CancelSubscriptionRoute(NavigationRoute.DorsaNoOverview.route)

}
