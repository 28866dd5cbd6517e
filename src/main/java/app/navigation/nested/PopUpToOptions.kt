package app.navigation.nested

import androidx.navigation.NavOptionsBuilder
import app.navigation.NavigationRoute2

/**
 * Clears the back stack down to the main module graph.
 */
object PopUpToOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(NavigationRoute2.MainModuleRoute.route, PopUpToInclusive)
    }
}
