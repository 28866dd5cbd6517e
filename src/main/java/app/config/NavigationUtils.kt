/*
 * Navigates by handing the destination's route string and optional NavOptions to
 * NavController.navigate.
 */
package app.config

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.navigation.NavigationDestination

internal fun NavController.navigateTo(
    navTarget: NavigationDestination,
    navOptions: NavOptions? = null
) = this.navigate(navTarget.route, navOptions)
