package app.navigation.nested

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navigation
import app.navigation.JalvoVelOverviewRoute
import app.navigation.JalvoVelStartRoute
import app.config.composableWithScaleInAndOutTransition
import app.config.navigateTo
import app.navigation.JalvoVelRoute
import app.navigation.NavigationRoute
import bike.details.JalvoVelBikeDetailsRoute
import renvarel.choose_bike.JalvoVelChooseBikeRoute
import renvarel.choose_subscription.JalvoVelChooseSubscriptionRoute

// Nested graph of the bike type change flow, entered at its start screen.
fun NavGraphBuilder.jalvoVelNavigationGraph(
    navHostController: NavHostController,
) {
    navigation(
        startDestination = JalvoVelRoute.StartRoute.route,
        route = NavigationRoute.JalvoVelModuleRoute.route,
    ) {
        composableWithScaleInAndOutTransition(route = JalvoVelRoute.StartRoute.route) {
            JalvoVelStartRoute(
                onNavigateBack = {
                    navHostController.popBackStack()
                },
                onAllBikeTypes = {
                    navHostController.navigateToFilteredBikeTypes()
                },
            )
        }
        composableWithScaleInAndOutTransition(
            route = JalvoVelRoute.ChooseBikeRoute.routeWithArgs,
            arguments = listOf(
                navArgument("filtered-bike-types") {
                    type = NavType.StringType
                    // Nullable because the start screen calls navigateToFilteredBikeTypes with no
                    // store list, so this argument may be absent.
                    nullable = true
                },
            ),
        ) {
            // A category code leads straight to subscription choice, while an asset category first
            // opens the bike detail screen.
            JalvoVelChooseBikeRoute(
                onBack = {
                    navHostController.popBackStack()
                },
                onCategoryCodeSelected = {
                    navHostController.navigateToCategoryCode(it)
                },
                onAssetCategorySelected = {
                    navHostController.navigateToAssetCategory(it)
                },
            )
        }

        // Shares the "bike-type-change-category-code" key with the subscription screen, since both
        // are built from BikeTypeChangChooseSubNavigationArgs.
        composableWithScaleInAndOutTransition(
            route = JalvoVelRoute.BikeDetailRoute.routeWithArgs,
            arguments = listOf(
                navArgument("bike-type-change-category-code") {
                    // Non-nullable with no default, so this route is only reached with a category
                    // code.
                    type = NavType.StringType
                },
            ),
        ) {
            // Picking a category here skips back into the same subscription step that the
            // choose-bike screen uses.
            JalvoVelBikeDetailsRoute(
                onBack = {
                    navHostController.popBackStack()
                },
                onCategoryCodeSelected = { codeCategory ->
                    navHostController.navigateToCategoryCode(codeCategory)
                },
            )
        }

        composableWithScaleInAndOutTransition(
            route = JalvoVelRoute.ChooseSubscriptionRoute.routeWithArgs,
            arguments = listOf(
                navArgument("bike-type-change-category-code") {
                    type = NavType.StringType
                },
            ),
        ) {
            JalvoVelChooseSubscriptionRoute(
                onBack = {
                    navHostController.popBackStack()
                },
                onOverviewArgs = navHostController::onNavigateToOverviewScreen,
            )
        }
        // Both arguments are required, so the args handed to onNavigateToOverviewScreen must carry
        // a category code and a subscription id.
        composableWithScaleInAndOutTransition(
            route = JalvoVelRoute.OverviewRoute.routeWithArgs,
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
            // A filter change leaves this flow for location picking and passes only the store-open
            // flag.
            JalvoVelOverviewRoute(
                onBack = {
                    navHostController.popBackStack()
                },
                onFilterChanged = {
                    navHostController.navigateWithArgs(
                        args = PickLocationNavigationArgs(
                            storeOpenOnly = it,
                        ),
                    )
                },
            )
        }
    }
}

/**
 * Targets the graph route, so the user lands on its start destination, StartRoute.
 */
internal fun NavHostController.navigateToJalvoVelStart() {
    navigateTo(
        route = NavigationRoute.JalvoVelModuleRoute,
    )
}

fun NavHostController.navigateToFilteredBikeTypes(storeCodeList: List<String>? = null) {
    navigateTo(
        route = JalvoVelRoute.ChooseBikeRoute(
            args = BikeTypeChangChooseBikeNavigationArgs(
                storeCodeList = storeCodeList,
            ),
        ),
    )
}

fun NavHostController.navigateToAssetCategory(assetCategoryCode: String) {
    navigateTo(
        route = JalvoVelRoute.BikeDetailRoute(
            args = BikeTypeChangChooseSubNavigationArgs(
                categoryCode = assetCategoryCode,
            ),
        ),
    )
}

private fun NavHostController.navigateToCategoryCode(categoryCode: String) {
    navigateTo(
        route = JalvoVelRoute.ChooseSubscriptionRoute(
            args = BikeTypeChangChooseSubNavigationArgs(
                categoryCode = categoryCode,
            ),
        ),
    )
}

/**
 * Passes the args on unchanged.
 */
private fun NavHostController.onNavigateToOverviewScreen(args: BikeTypeChangOverviewNavigationArgs) {
    navigateTo(
        route = JalvoVelRoute.OverviewRoute(
            args = args,
        ),
    )
}
