/*
 * Root sealed type for every destination, each carrying a route string plus title, icon and
 * description values. The nested objects name the entry route of each flow module, and each reuses
 * its flow's sealed base class with the module route taken from NavigationRoute.
 */
package app.navigation

import androidx.annotation.DrawableRes

sealed class NavigationDestination(
    val route: String,
    val titleRes: Int,
    @DrawableRes val iconRes: Int,
    @DrawableRes val descriptionRes: Int
) {
    object PlanSwapModuleRoute : PlanSwapRoute(NavigationRoute.PlanSwapNavigationModuleRoute.route)
    object TelvaNiaModuleRoute : TelvaNiaRoute(NavigationRoute.TelvaNiaNavigationModuleRoute.route)
    object MainModuleRoute : MainNavigationRoute()
    object SeasonCheckupModuleRoute : SeasonCheckupRoute(NavigationRoute.SeasonCheckupModuleRoute.route)
    object GetHelpModuleRoute : GetHelpRoute(NavigationRoute.GetHelpNavigationModuleRoute.route)
    object DorleNoModuleRoute : DorleNoRoute(NavigationRoute.DorleNoNavigationModuleRoute.route)
    object JalvoVelModuleRoute : JalvoVelRoute(NavigationRoute.JalvoVelNavigationModuleRoute.route)
    object NorsaLiaModuleRoute : NorsaLiaRoute(NavigationRoute.NorsaLiaNavigationModuleRoute.route)
}
