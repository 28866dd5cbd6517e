/*
 * Registers a nested navigation graph at BikeIssue's route that opens on the issue-selection
 * screen and also holds a sub-issue screen and the plan swap graph. Both screens get a back
 * handler that pops the shared NavHostController's back stack.
 */
package com.norbeto.presentation.navigation.nested_nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.norbeto.presentation.navigation.BikeIssueNavigation
import com.norbeto.presentation.navigation.GetHelpNavigation
import com.norbeto.presentation.ui.get_help.issue.ObbeTraScreen
import com.norbeto.presentation.ui.get_help.sub_issue.BikeSubIssueSelectionRoute

fun NavGraphBuilder.obbeTraNavigationGraph(navHostController: NavHostController) {
    navigation(
        startDestination = GetHelpNavigation.GetHelpIssueSelection.route,
        route = BikeIssueNavigation.BikeIssue.route,
    ) {
        composable(GetHelpNavigation.GetHelpIssueSelection.route) {
            ObbeTraScreen(
                onNavigateBackHandler = { navHostController.popBackStack() },
            )
        }

        composable(BikeIssueNavigation.BikeSubIssue.route) {
            BikeSubIssueSelectionRoute(
                onNavigateBackHandler = { navHostController.popBackStack() },
            )
        }

        // This runs inside the nested builder's scope, so whatever it registers becomes part of
        // this graph rather than the parent graph.
        planSwapNavigationGraph(navHostController)
    }
}
