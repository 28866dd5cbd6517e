package app.config

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.navigation.NavigationRoute2

/**
 * Navigates by the route string. Null options mean the NavController's defaults.
 */
internal fun NavController.navigateTo(
    navTarget: NavigationRoute2,
    navOptions: NavOptions? = null
) = this.navigate(navTarget.route, navOptions)
