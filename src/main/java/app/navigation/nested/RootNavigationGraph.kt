/*
 * Registers the main module's nested navigation graph, which starts at the bike screen, and adds
 * helpers on the host controller for passing results and navigating into that graph. The bike
 * screen gets its result as a state flow from the current back stack entry's saved state under the
 * "bike-result" key. setBikeResult writes to the bike route's own entry under that same key, so a
 * value set by a later screen reaches the bike screen once it is on top again. The store, referral
 * and account destinations wire their callbacks to the host controller, and further sub-graphs are
 * added through their own builder functions.
 */
package app.navigation.nested

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navOptions
import androidx.navigation.navigation
import app.prilalio.PrilaLioNavigator
import app.prilalio.BikeScreen
import app.config.navigateTo
import app.navigation.MainNavigationRoute
import app.navigation.NavigationDestination
import app.referral.ReferralRoute
import app.store.ui.StoreScreen
import app.ui.account.AccountScreen
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import kotlinx.coroutines.flow.StateFlow

/**
 * Returns null when no entry is on the back stack. Otherwise the flow starts with a default
 * BikeNavigationResult if nothing is stored under the key yet.
 */
fun NavHostController.getBikeResult(): StateFlow<BikeNavigationResult>? =
    currentBackStackEntry?.savedStateHandle?.getStateFlow("bike-result", BikeNavigationResult())
        ?.also {
            currentBackStackEntry?.savedStateHandle?.get<BikeNavigationResult>("bike-result")
        }

fun NavHostController.setBikeResult(result: BikeNavigationResult) {
    // getBackStackEntry throws IllegalArgumentException if the bike route is not on the back
    // stack, so call this only while the bike screen sits beneath the caller.
    getBackStackEntry(MainNavigationRoute.BikeRoute.route).savedStateHandle["bike-result"] = result
}

fun NavHostController.navigateToBike(navOptions: NavOptions? = null) =
    navigateTo(NavigationDestination.MainModuleRoute, navOptions)

fun NavHostController.navigateWithArgs(navArgs: StoreNavigationArgs) =
    navigateTo(MainNavigationRoute.Store(navArgs))

fun NavGraphBuilder.buildRootNavigationGraph(navHostController: NavHostController) {
    navigation(
        route = NavigationDestination.MainModuleRoute.route,
        startDestination = MainNavigationRoute.BikeRoute.route,
    ) {
        composable(route = MainNavigationRoute.BikeRoute.route) {
            val prilalioNavigator = PrilaLioNavigator(navHostController)
            BikeScreen(mainState = navHostController.getBikeResult(), navigationCallBacks = prilalioNavigator)
        }

        composable(route = MainNavigationRoute.Store.routePattern(), arguments = listOf(
            navArgument("STORE_NAV_ARGS_SHOW_BOTTOM_NAVIGATION", ShowBottomNavArgument)
        )) {
            // showBack is the inverse of the bottom-navigation flag, so a false flag shows the
            // back button. A missing argument bundle counts as true, which hides it.
            StoreScreen(showBack = !(it.arguments?.getBoolean(
                "STORE_NAV_ARGS_SHOW_BOTTOM_NAVIGATION"
            ) ?: true), onNavigateBackHandler = {
                NavigationController.popBackStack(navHostController)
            })
        }

        composable(MainNavigationRoute.ReferralRoute.route) {
            // Going home pops up to and including the main module graph before navigating to it,
            // so the graph is not stacked on top of its old copy.
            val navOptions = navOptions(PopUpToOptions)
            ReferralRoute(showTitleInTopBar = false, onNavigateToHomeScreen = { navHostController.navigateToBike(navOptions) }, onNavigateBackHandler = NoOpAction)
        }

        composable(MainNavigationRoute.AccountRoute.route) {
            AccountScreen(
                screenResultFlow = navHostController.getNavResult("account-result"),
                onNavigateToProfileScreen = { navHostController.navigateToAccountRoot() },
                onNavigateToRedeemVoucherScreen = { navHostController.navigateToRedeemVoucher() },
                onNavigateToReferFriendScreen = { navHostController.navigateToAccountReferral() },
                onNavigateToInvoiceScreen = { navHostController.navigateToInvoice() },
                onNavigateToChangeNotificationScreen = { navHostController.navigateToNotificationSettings() },
                onNavigateToChangePasswordScreen = { navHostController.navigateToChangePassword() },
                onNavigateToDeleteAccountScreen = { navHostController.navigateToDeleteAccount() },
                onNavigateToSupportScreen = { navHostController.navigateToSomethingElse() },
                onNavigateToSubscriptionDetailsScreen = { navHostController.navigateToAccountSubscription() },
            )
        }

        // These sub-graphs are registered inside this nested graph, so their routes belong to the
        // main module graph.
        accountNavigationGraph(navHostController)
        appointmentStatusNavigationGraph(navHostController)

        cancelSubscriptionNavigationGraph(navHostController)
        cancelledAppointmentNavigationGraph(navHostController)

        singleScreenNavigationGraph(navHostController)

        telvaNiaNavigationGraph(navHostController)
    }
}
