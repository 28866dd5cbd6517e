/*
 * Destinations of the plan swap flow. All but PickLocationNavRoute are fixed routes taken from
 * NavigationRoute, with zero resource values.
 */
package app.navigation

import app.navigation.nested.PickLocationNavigationArgs

sealed class PlanSwapRoute(private val routePath: String) : NavigationDestination(routePath, 0, 0, 0) {
    object ChooseAddressForField : PlanSwapRoute(NavigationRoute.ChooseAddressForField.route)

    object ChangeAddressRoute : PlanSwapRoute(NavigationRoute.ChangeAddress.route)

    object GarviNoOnStoreScreen : PlanSwapRoute(NavigationRoute.GarviNoOnStoreScreen.route)

    /**
     * The route appends isStoreOnly as one path segment, which the graph reads through the
     * pickLocationNavArg placeholder of routePattern.
     */
    data class PickLocationNavRoute(val args: PickLocationNavigationArgs) : PlanSwapRoute(
        "${NavigationRoute.PickLocation.route}/${args.isStoreOnly}"
    ) {
        companion object {
            fun routePattern(): String =
                "${NavigationRoute.PickLocation.route}/{pickLocationNavArg}"
        }
    }

    object PickTimeBlockOnStore : PlanSwapRoute(NavigationRoute.PickTimeBlockOnStore.route)

    object PickTimeBlockOnField : PlanSwapRoute(NavigationRoute.PickTimeBlockOnField.route)
}
