/*
 * Types a navigation argument as Boolean, as the store route's bottom-navigation flag requires.
 */
package app.navigation.nested

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object ShowBottomNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.BoolType
    }

}
