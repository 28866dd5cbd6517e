package com.norbeto.presentation.navigation

import com.norbeto.R

sealed class MainNavigation : NavTarget(ModuleRoutes.MainNavigationModuleRoute.label, 0, 0, 0) {
    /**
     * Each tab sets a label string and two icons: selectedIconResId holds the bold variant and
     * iconResId holds the normal one.
     */
    object Bike : NavTarget(
        path = ModuleRoutes.Bike.label,
        labelResId = R.string.bike_tab_label,
        iconResId = R.drawable.ic_bike_normal,
        selectedIconResId = R.drawable.ic_bike_bold
    )

    object Account : NavTarget(
        path = ModuleRoutes.Account.label,
        labelResId = R.string.account_tab_label,
        iconResId = R.drawable.ic_profile_normal,
        selectedIconResId = R.drawable.ic_profile_bold
    )

    object Store : NavTarget(
        path = ModuleRoutes.Store.label,
        labelResId = R.string.store_tab_label,
        iconResId = R.drawable.ic_store_normal,
        selectedIconResId = R.drawable.ic_store_bold
    )
}
