/*
 * Builds the navigation graph for a bike type change flow, plus the NavHostController extensions
 * that move between its screens. Screens never navigate on their own: each one gets callbacks, and
 * those callbacks call the extensions below. Each extension wraps its arguments in a JalvoVelRoute
 * object and hands it to navigateTo. The usual path runs from start to choose bike, optionally
 * through bike details, then to choose subscription and finally to the overview. Every back
 * callback only pops the back stack.
 */
package app.navigation.nested

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navigation
import app.jalvovel.JalvoVelOverviewRoute
import app.jalvovel.startscreen.JalvoVelStartRoute
import app.config.addScaleInAndOutComposable
import app.config.navigateTo
import app.navigation.JalvoVelRoute
import app.navigation.NavigationDestination
import bike.details.JalvoVelBikeDetailsRoute
import renvarel.choose_bike.JalvoVelChooseBikeRoute
import renvarel.choose_subscription.JalvoVelChooseSubscriptionRoute

// Nested graph of the bike type change flow, entered at its start screen.
fun NavGraphBuilder.jalvoVelNavigationGraph(
    navHostController: NavHostController,
) {
    // The route here is the module route, not a screen route, so startDestination decides which
    // screen appears when something navigates to that route.
    navigation(
        startDestination = JalvoVelRoute.JalvoVelStartRoute.route,
        route = NavigationDestination.JalvoVelModuleRoute.route,
    ) {
        addScaleInAndOutComposable(route = JalvoVelRoute.JalvoVelStartRoute.route) {
            // The start screen opens the bike list with no filter, because
            // navigateToFilteredBikeTypes defaults its list to null.
            JalvoVelStartRoute(
                onNavigateBackHandler = {
                    navHostController.popBackStack()
                },
                onNavigateToChooseBikeViewScreen = {
                    navHostController.navigateToFilteredBikeTypes()
                },
            )
        }
        addScaleInAndOutComposable(
            route = JalvoVelRoute.ChooseBike.navRoute(),
            arguments = listOf(
                navArgument("filtered-bike-types") {
                    type = NavType.StringType
                    // Nullable so the choose bike screen can be opened without a filter, as the
                    // start screen does.
                    nullable = true
                },
            ),
        ) {
            // From the list there are two ways forward: straight to subscriptions, or through the
            // details screen first. Both pass the category code the screen hands back.
            JalvoVelChooseBikeRoute(
                onNavigateBackHandler = {
                    navHostController.popBackStack()
                },
                onNavigateToChooseSubscriptionScreen = {
                    navHostController.navigateToCategoryCode(it)
                },
                onNavigateToBikeDetailsScreen = {
                    navHostController.navigateToAssetCategory(it)
                },
            )
        }

        addScaleInAndOutComposable(
            route = JalvoVelRoute.BikeDetail.navRoute(),
            arguments = listOf(
                navArgument("bike-type-change-category-code") {
                    // Not nullable, so navigating here needs a category code, and
                    // navigateToAssetCategory always supplies one.
                    type = NavType.StringType
                },
            ),
        ) {
            JalvoVelBikeDetailsRoute(
                onNavigateBackHandler = {
                    navHostController.popBackStack()
                },
                onNavigateToChooseSubscriptionScreen = { codeCategory ->
                    navHostController.navigateToCategoryCode(codeCategory)
                },
            )
        }

        addScaleInAndOutComposable(
            route = JalvoVelRoute.ChooseSubscription.navRoute(),
            arguments = listOf(
                navArgument("bike-type-change-category-code") {
                    type = NavType.StringType
                },
            ),
        ) {
            // Because this is a function reference, the screen's callback must accept a
            // BikeTypeChangOverviewNavigationArgs.
            JalvoVelChooseSubscriptionRoute(
                onNavigateBackHandler = {
                    navHostController.popBackStack()
                },
                onNavigateToJalvoVelOverview = navHostController::onNavigateToOverviewScreen,
            )
        }
        // The overview declares two required string arguments: a category code and a subscription
        // id.
        addScaleInAndOutComposable(
            route = JalvoVelRoute.Overview.navRoute(),
            arguments =
            listOf(
                navArgument("bike-type-change-category-code") {
                    type = NavType.StringType
                },
                navArgument("bike-type-change-sub-id") {
                    type = NavType.StringType
                },
            ),
        ) {
            // The value the overview reports through onFilterChanged is passed on as isStoreOnly
            // in PickLocationNavigationArgs to navigateWithArgs.
            JalvoVelOverviewRoute(
                onBack = {
                    navHostController.popBackStack()
                },
                onFilterChanged = {
                    navHostController.navigateWithArgs(
                        args = PickLocationNavigationArgs(
                            isStoreOnly = it,
                        ),
                    )
                },
            )
        }
    }
}

/**
 * Internal, so only callers in the same module can open the flow this way. Navigating to the graph
 * route lands on its start screen.
 */
internal fun NavHostController.navigateToJalvoVelStart() {
    navigateTo(
        NavigationDestination.JalvoVelModuleRoute,
    )
}

fun NavHostController.navigateToFilteredBikeTypes(filteredBikeTypeCodes: List<String>? = null) {
    navigateTo(
        JalvoVelRoute.ChooseBike(
            args = BikeTypeChangChooseBikeNavigationArgs(
                filteredBikeTypeCodes = filteredBikeTypeCodes,
            ),
        ),
    )
}

fun NavHostController.navigateToAssetCategory(assetCategoryCode: String) {
    navigateTo(
        JalvoVelRoute.BikeDetail(
            args = BikeTypeChangChooseSubNavigationArgs(
                assetCategoryCode = assetCategoryCode,
            ),
        ),
    )
}

/**
 * Private, so only screens wired in this graph reach the subscription screen. Both the list and
 * the details screen send the same category code onward.
 */
private fun NavHostController.navigateToCategoryCode(categoryCode: String) {
    navigateTo(
        JalvoVelRoute.ChooseSubscription(
            args = BikeTypeChangChooseSubNavigationArgs(
                assetCategoryCode = categoryCode,
            ),
        ),
    )
}

/**
 * Passes the caller's args through unchanged, so both overview arguments come from what the
 * subscription screen builds.
 */
private fun NavHostController.onNavigateToOverviewScreen(args: BikeTypeChangOverviewNavigationArgs) {
    navigateTo(
        JalvoVelRoute.Overview(
            args = args,
        ),
    )
}
