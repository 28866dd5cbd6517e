/*
 * Registers the ObvaNix screen under its route in the caller's navigation graph, with the screen's
 * back action handed to the caller-supplied popBackStack lambda.
 */
package com.norbeto.presentation.navigation.nested_nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.norbeto.presentation.navigation.SingleScreenNavigation
import com.norbeto.presentation.ui.extension_offer.ObvaNixRoute

fun NavGraphBuilder.singleScreenNavigationGraph(
    popBackStack: () -> Unit
) {
    composable(SingleScreenNavigation.ObvaNix.route) {
        ObvaNixRoute(
            onNavigateBackHandler = { popBackStack() },
        )
    }
}
