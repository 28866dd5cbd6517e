/*
 * Builds a nested checkup graph of three screens (start, store picker and date picker) and carries
 * one season name string through them. Each route declares a string argument under SEASON_NAV_ARG,
 * and readSeasonArg pulls it from a back stack entry. The two private navigate helpers read it
 * from whatever entry is current and put it into the next route. The start screen turns the string
 * into a Season, and the pickers turn it into a screen tag. Going home from the date picker pops
 * back through the main module route.
 */
package app.navigation.nested

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navOptions
import androidx.navigation.navigation
import app.config.addScaleInAndOutComposable
import app.config.navigateTo
import app.navigation.NavigationRoute
import app.navigation.NavigationDestination
import app.navigation.Season
import app.navigation.SeasonCheckupRoute
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import brisarex.PickTimeSlotOnStoreRoute
import mivenia.MiveNiaRoute
import evrario.SeasonCheckupStartRoute

// Passes the season of the current screen on to the store picker
private fun navigateToStorePicker(navController: NavController) {
    // Triggered from the start screen, so the current entry is that screen; with no current entry
    // or no argument, PickStore receives null.
    val seasonName = navController.currentBackStackEntry?.let { readSeasonArg(it) }
    navController.navigateTo(SeasonCheckupRoute.PickStore(seasonName))
}

// Passes the season of the current screen on to the date picker
private fun navigateToDatePicker(navController: NavController) {
    // Triggered from the store picker, so its SEASON_NAV_ARG is forwarded as is, null included.
    val seasonName = navController.currentBackStackEntry?.let { readSeasonArg(it) }
    navController.navigateTo(SeasonCheckupRoute.PickDate(seasonName))
}

/**
 * Matching is exact and case-sensitive, so "winter", null or any name other than these three
 * yields an empty tag.
 */
private fun seasonDatePickerRoute(seasonName: String?): String {
    return when (seasonName) {
        "WINTER" -> "winter_checkup_date_picker"
        "SPRING" -> "spring_checkup_date_picker"
        "SUMMER" -> "summer_checkup_date_picker"
        else -> ""
    }
}

/**
 * Same mapping as seasonDatePickerRoute, but for the store picker tag; unknown or null names also
 * give an empty string.
 */
private fun seasonStorePickerRoute(seasonName: String?): String {
    return when (seasonName) {
        "WINTER" -> "winter_checkup_store_picker"
        "SPRING" -> "spring_checkup_store_picker"
        "SUMMER" -> "summer_checkup_store_picker"
        else -> ""
    }
}

/**
 * Null when the entry has no argument bundle or no string under this key; the key must match the
 * one each navArgument below declares.
 */
private fun readSeasonArg(entry: NavBackStackEntry): String? = entry.arguments?.getString("SEASON_NAV_ARG")

/**
 * Accepts the same strings that season.name produces in navigateToSeason, so any other name, or
 * null, reaches the start screen as null.
 */
private fun parseSeason(seasonName: String?): Season? {
    return when (seasonName) {
        "WINTER" -> Season.WINTER
        "SPRING" -> Season.SPRING
        "SUMMER" -> Season.SUMMER
        else -> null
    }
}

/**
 * Navigate to a season checkup start screen using enum
 */
fun NavController.navigateToSeason(season: Season) {
    // Writes the enum constant's name, the form that parseSeason and both tag helpers compare
    // against.
    navigateTo(SeasonCheckupRoute.Start(season.name))
}

/**
 * Add season checkup graph to the navigation graph
 */
internal fun NavGraphBuilder.seasonCheckupScreenNavigationGraph(navHostController: NavHostController) {
    // Navigating to the module route lands on the start pattern, the first of the three screens.
    navigation(
        startDestination = SeasonCheckupRoute.Start.routePattern(),
        route = NavigationRoute.SeasonCheckupModuleRoute.route,
    ) {
        // Start
        addScaleInAndOutComposable(
            route = SeasonCheckupRoute.Start.routePattern(),
            arguments = listOf(
                navArgument("SEASON_NAV_ARG") {
                    type = NavType.StringType
                },
            ),
        ) { backStackEntry ->
            SeasonCheckupStartRoute(
                season = parseSeason(readSeasonArg(backStackEntry)),
                onNavigateBackHandler = { NavigationController.popBackStack(navHostController) },
                onNavigateToPickStore = { navigateToStorePicker(navHostController) },
            )
        }

        // Store
        addScaleInAndOutComposable(
            route = SeasonCheckupRoute.PickStore.routePattern(),
            arguments = listOf(
                navArgument("SEASON_NAV_ARG") {
                    type = NavType.StringType
                },
            ),
        ) { backStackEntry ->
            MiveNiaRoute(
                onNavigateBackHandler = { NavigationController.popBackStack(navHostController) },
                onNavigateToPickTimeOnStore = { navigateToDatePicker(navHostController) },
                allowFieldAppointment = false,
                screenTagName = seasonStorePickerRoute(readSeasonArg(backStackEntry)),
            )
        }

        // Date picker
        addScaleInAndOutComposable(
            route = SeasonCheckupRoute.PickDate.routePattern(),
            arguments = listOf(
                navArgument("SEASON_NAV_ARG") {
                    type = NavType.StringType
                },
            ),
        ) { backStackEntry ->
            val navOptions = navOptions {
                // Removes the main module route destination and every entry above it before going
                // home, including these checkup screens if they sit above it.
                popUpTo(NavigationDestination.MainModuleRoute.route) {
                    inclusive = true
                }
            }
            PickTimeSlotOnStoreRoute(
                onNavigateBackHandler = { NavigationController.popBackStack(navHostController) },
                onNavigateToHomeScreen = { navHostController.navigateToBike(navOptions) },
                screenTagName = seasonDatePickerRoute(readSeasonArg(backStackEntry)),
            )
        }
    }
}
