/*
 * Defines the navigation targets of the season checkup flow, each carrying an optional season
 * string as its only route argument. Every concrete target goes through
 * SeasonCheckupNavigationWithArgument, which joins the module label and the season into the path
 * given to NavTarget. Each companion route returns the matching pattern with a {SEASON_NAV_ARG}
 * placeholder in place of the season.
 */
package com.norbeto.presentation.navigation

sealed class SeasonCheckupNavigation(val path: String) : NavTarget(path, 0, 0, 0) {

    /**
     * A null season is interpolated as the text null, so Start(null) yields the path label/null
     * and the segment is still present.
     */
    abstract class SeasonCheckupNavigationWithArgument(navRoute: String, season: String?) : SeasonCheckupNavigation(
        path = "$navRoute/${season}",
    )

    data class Start(val season: String?) : SeasonCheckupNavigationWithArgument(
        navRoute = ModuleRoutes.SeasonCheckupStart.label,
        season = season,
    ) {
        companion object {
            val route: String
                get() = getRouteWithSeasonNavArg(ModuleRoutes.SeasonCheckupStart)
        }
    }

    data class PickStore(val season: String?) : SeasonCheckupNavigationWithArgument(
        navRoute = ModuleRoutes.SeasonCheckupPickStore.label,
        season = season,
    ) {
        companion object {
            val route: String
                get() = getRouteWithSeasonNavArg(ModuleRoutes.SeasonCheckupPickStore)
        }
    }

    data class PickDate(val season: String?) : SeasonCheckupNavigationWithArgument(
        navRoute = ModuleRoutes.SeasonCheckupPickDate.label,
        season = season,
    ) {
        companion object {
            val route: String
                get() = getRouteWithSeasonNavArg(ModuleRoutes.SeasonCheckupPickDate)
        }
    }

    data class Confirmation(val season: String?) : SeasonCheckupNavigationWithArgument(
        navRoute = ModuleRoutes.SeasonCheckupConfirmation.label,
        season = season,
    ) {
        companion object {
            val route: String
                get() = getRouteWithSeasonNavArg(ModuleRoutes.SeasonCheckupConfirmation)
        }
    }

    companion object {
        // Route pattern with the season as a navigation argument placeholder
        private fun getRouteWithSeasonNavArg(modalRoute: ModuleRoutes): String {
            return "${modalRoute.label}/${"{SEASON_NAV_ARG}"}"
        }
    }
}
