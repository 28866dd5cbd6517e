/*
 * Defines the main module route and three destinations, each pairing a route with a label string
 * and normal and bold icons.
 */
package com.norbeto.presentation.navigation

import com.norbeto.R

sealed class MainNavigation : NavTarget(ModuleRoutes.MainNavigationModuleRoute.label, 0, 0, 0) {
    /**
     * Bike, Account and Store extend NavTarget directly rather than MainNavigation, so a when over
     * MainNavigation does not include them.
     */
    object Bike : NavTarget(
        route = ModuleRoutes.Bike.label,
        resourceId = R.string.bike_tab_label,
        icon = R.drawable.ic_bike_normal,
        iconFilled = R.drawable.ic_bike_bold
    )

    object Account : NavTarget(
        route = ModuleRoutes.Account.label,
        resourceId = R.string.account_tab_label,
        icon = R.drawable.ic_profile_normal,
        iconFilled = R.drawable.ic_profile_bold
    )

    object Store : NavTarget(
        route = ModuleRoutes.Store.label,
        resourceId = R.string.store_tab_label,
        icon = R.drawable.ic_store_normal,
        iconFilled = R.drawable.ic_store_bold
    )
}
