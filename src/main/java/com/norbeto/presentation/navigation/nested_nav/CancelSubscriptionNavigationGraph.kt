/*
 * Registers four cancel-subscription destinations in a navigation graph, each keyed by a route
 * string from CancelSubscriptionNavigation. Every screen gets a back handler that just calls the
 * caller's popBackStack lambda, so the graph keeps no state and leaves back-stack control to
 * whoever builds it.
 */
package com.norbeto.presentation.navigation.nested_nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.norbeto.presentation.navigation.CancelSubscriptionNavigation
import com.norbeto.presentation.ui.cancel_subscription.day_time_picker.CancelSubscriptionDateTimePicker
import com.norbeto.presentation.ui.cancel_subscription.start.CancelSubscriptionStartScreen
import com.norbeto.presentation.ui.cancel_subscription.store_picker.StorePickerScreen
import com.norbeto.presentation.ui.cancel_subscription.winter_offer.overview.DorsaNoOverviewScreen

/**
 * As a NavGraphBuilder extension, this only adds routes when invoked inside a NavHost or
 * navigation builder block, and a repeated route string would clash with one registered elsewhere.
 */
fun NavGraphBuilder.cancelSubscriptionNavigationGraph(
    popBackStack: () -> Unit
) {
    composable(route = CancelSubscriptionNavigation.CancelSubscriptionStartNavRoute.route) {
        CancelSubscriptionStartScreen(onNavigateBackHandler = { popBackStack() })
    }

    composable(route = CancelSubscriptionNavigation.DorsaNoOverviewNavRoute.route) {
        DorsaNoOverviewScreen(onNavigateBackHandler = { popBackStack() })
    }

    composable(route = CancelSubscriptionNavigation.CancelSubscriptionStorePickerNavRoute.route) {
        StorePickerScreen(onNavigateBackHandler = { popBackStack() })
    }

    composable(CancelSubscriptionNavigation.CancelSubscriptionDateTimePickerNavRoute.route) {
        CancelSubscriptionDateTimePicker(onNavigateBackHandler = { popBackStack() })
    }
}
