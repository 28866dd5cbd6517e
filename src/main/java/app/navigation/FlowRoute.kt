/*
 * Sealed set of flow destinations, each handing its route string and three zeros to
 * NavigationDestination.
 */
package app.navigation

sealed class FlowRoute(route: String) : NavigationDestination(route, 0, 0, 0) {
    object NotificationPermission : FlowRoute(NavigationRoute.NotificationPermission.route)
    object ObvaNix : FlowRoute(NavigationRoute.ObvaNix.route)
    data class ObbeRaEntryPointError(
        val isComingFromGarviNo: Boolean
    ) : FlowRoute("${NavigationRoute.ObbeRaEntryPointError.route}/$isComingFromGarviNo") {
        companion object {
            /**
             * The placeholder sits where instances append the flag, as in "<base>/true".
             */
            fun routePattern() = "${NavigationRoute.ObbeRaEntryPointError.route}/{CHANGE_SERVICE_CITY_NAV_ARG}"
        }
    }
}
