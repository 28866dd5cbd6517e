/*
 * Registers a nested graph under the bike issue route that opens on the issue selection screen and
 * also holds the sub-issue screen and the plan swap graph. Both screens go back by popping the
 * back stack of the one shared controller.
 */
package app.navigation.nested

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation
import obbetra.ObbeTraScreen
import app.config.addScaleInAndOutComposable
import planning.swapdefects.BikeSubIssueSelectionRoute
import app.navigation.GetHelpRoute
import app.navigation.BikeIssueRoute

fun NavGraphBuilder.obbeTraNavigationGraph(navHostController: NavHostController) {
  // The start destination is the issue selection route registered just below.
  navigation(
      startDestination = GetHelpRoute.IssueSelection.route,
      route = BikeIssueRoute.BikeIssueRouteDefault.route) {
        addScaleInAndOutComposable(GetHelpRoute.IssueSelection.route) {
          ObbeTraScreen(onNavigateBackHandler = { navHostController.popBackStack() })
        }

        addScaleInAndOutComposable(BikeIssueRoute.BikeIssueSubRoute.route) {
          BikeSubIssueSelectionRoute(onNavigateBackHandler = { navHostController.popBackStack() })
        }

        // Adds the plan swap destinations inside this nested graph, passing the same controller.
        planSwapNavigationGraph(navHostController)
      }
}
