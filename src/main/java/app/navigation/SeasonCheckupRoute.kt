/*
 * Season checkup destinations share one shape: each step class builds its route as base route,
 * slash, season through SeasonRoute, and its companion offers a matching pattern with a season
 * placeholder from buildRoute.
 */
package app.navigation

sealed class SeasonCheckupRoute(route: String) : NavigationDestination(route, 0, 0, 0) {
    data class Start(val season: String?) : SeasonRoute(navRoute = NavigationRoute.SeasonCheckupStart.route, season = season) {
        companion object {
            fun routePattern() = SeasonCheckupRoute.buildRoute(NavigationRoute.SeasonCheckupStart)
        }
    }

    data class PickDate(val season: String?) : SeasonRoute(navRoute = NavigationRoute.SeasonCheckupPickDate.route, season = season) {
        companion object {
            fun routePattern() = SeasonCheckupRoute.buildRoute(NavigationRoute.SeasonCheckupPickDate)
        }
    }

    data class PickStore(val season: String?) : SeasonRoute(navRoute = NavigationRoute.SeasonCheckupPickStore.route, season = season) {
        companion object {
            fun routePattern() = SeasonCheckupRoute.buildRoute(NavigationRoute.SeasonCheckupPickStore)
        }
    }

    /**
     * A null season is interpolated as the text "null", so Start(null) gives "<start route>/null".
     */
    abstract class SeasonRoute(navRoute: String, season: String?) : SeasonCheckupRoute("$navRoute/$season")

    companion object {
        /**
         * Private, yet reachable from the nested companions, which all share it.
         */
        private fun buildRoute(baseRoute: NavigationRoute): String =
            "${baseRoute.route}/{SEASON_NAV_ARG}"
    }
}
