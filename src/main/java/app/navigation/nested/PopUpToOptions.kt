/*
 * Builds navigation options that pop the back stack up to and including the main module graph
 * route.
 */
package app.navigation.nested

import androidx.navigation.NavOptionsBuilder
import app.navigation.NavigationDestination

object PopUpToOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(NavigationDestination.MainModuleRoute.route, PopUpToInclusive)
    }
}
