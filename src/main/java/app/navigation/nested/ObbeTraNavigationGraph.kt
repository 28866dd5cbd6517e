package app.navigation.nested

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation
import obbetra.ObbeTraScreen
import app.config.composableWithScaleInAndOutTransition
import planning.swapdefects.BikeSubIssueSelectionRoute
import app.navigation.GetHelpRoute
import app.navigation.BikeIssueRoute

fun NavGraphBuilder.obbeTraNavigationGraph(navHostController: NavHostController) {
  // Registers the nested graph under BikeIssueRouteDefault, so navigating to that route opens
  // IssueSelection first.
  navigation(
      startDestination = GetHelpRoute.IssueSelection.route,
      route = BikeIssueRoute.BikeIssueRouteDefault.route) {
        composableWithScaleInAndOutTransition(GetHelpRoute.IssueSelection.route) {
          // Back pops a single back-stack entry.
          ObbeTraScreen(onBackClick = { navHostController.popBackStack() })
        }

        composableWithScaleInAndOutTransition(BikeIssueRoute.BikeIssueSubRoute.route) {
          BikeSubIssueSelectionRoute(onBackClick = { navHostController.popBackStack() })
        }

        // Plan swap destinations are nested inside this graph, under the same parent route.
        addPlanSwapNavGraph(navHostController)
      }
}
