/*
 * Declares destinations of the main module. The sealed class itself stands for the module's own
 * route, and its nested objects carry a route plus title, icon and description values for single
 * screens.
 */
package app.navigation

import app.navigation.nested.StoreNavigationArgs

sealed class MainNavigationRoute : NavigationDestination(
    route = NavigationRoute.MainNavigationModuleRoute.route,
    titleRes = 0,
    iconRes = 0,
    descriptionRes = 0
) {
    /**
     * These objects are nested here for naming only: they extend NavigationDestination directly,
     * so they are not MainNavigationRoute subtypes.
     */
    object AccountRoute : NavigationDestination(
        route = NavigationRoute.Account.route,
        titleRes = 2131886142,
        iconRes = 2131165525,
        descriptionRes = 2131165523
    )

    object ReferralRoute : NavigationDestination(
        route = NavigationRoute.Referral.route,
        titleRes = 2131887045,
        iconRes = 2131165534,
        descriptionRes = 2131165532
    )

    /**
     * The concrete route appends showBottomNavigation as one path segment, filling the slot that
     * routePattern declares as STORE_NAV_ARGS_SHOW_BOTTOM_NAVIGATION.
     */
    data class Store(
        private val storeNavArgs: StoreNavigationArgs = StoreNavigationArgs())
        : NavigationDestination(
        route = NavigationRoute.Store.route + "/" + storeNavArgs.showBottomNavigation,
        titleRes = 2131887133,
        iconRes = 2131165552,
        descriptionRes = 2131165550
    ) {
        companion object {
            fun routePattern(): String =
                "${NavigationRoute.Store.route}/{STORE_NAV_ARGS_SHOW_BOTTOM_NAVIGATION}"
        }
    }

    object BikeRoute : NavigationDestination(
        route = NavigationRoute.Bike.route,
        titleRes = 2131886223,
        iconRes = 2131165384,
        descriptionRes = 2131165378
    )
}
