/*
 * Builds the get-help section as a nested navigation graph that opens on its landing screen. The
 * landing screen's callbacks send the user to other flows through the shared NavHostController.
 * Every sub-destination is added to the nested builder, and that builder is attached to the outer
 * graph only at the end.
 */
package app.navigation.nested

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.config.addScaleInAndOutComposable
import app.config.navigateTo
import app.getHelp.landing.GetHelpLandingScreen
import app.navigation.GetHelpRoute
import app.navigation.NorsaLiaRoute
import app.navigation.NavigationDestination
import app.navigation.DorleNoRoute
import app.support.SupportScreen

public fun NavGraphBuilder.getHelpNavigationGraph(navHostController: NavHostController) {
    // The builder uses the parent's navigator provider. Its start route is the landing screen and
    // its own route is the module route, so navigating to the module route shows
    // GetHelpLandingScreen.
    val nestedGraph = NavGraphBuilder(provider,
        GetHelpRoute.Start.route,
        NavigationDestination.GetHelpModuleRoute.route)
    nestedGraph.addScaleInAndOutComposable(GetHelpRoute.Start.route) {
        GetHelpLandingScreen(
            onNavigateBackHandler = { navHostController.popBackStack() },
            onNavigateToObbeTra = { navHostController.navigateTo(GetHelpRoute.IssueSelection) },
            onNavigateToJalvoVelStart = { navHostController.navigateToJalvoVelStart() },
            onNavigateToCancelSubscription = { navHostController.navigateToCancelReasons() },
            onNavigateToNorsaLiaRequestStart = { navHostController.navigateTo(NorsaLiaRoute.RequestStart) },
            onNavigateToObbeRa = { navHostController.navigateToObbeRaWithArgs(ObbeRaStartNavArgs(it)) },
            onNavigateToBikeMissing = { navHostController.navigateTo(DorleNoRoute.DorleNoStart) },
            onNavigateToSomethingElse = { navHostController.navigateTo(GetHelpRoute.SomethingElse) })
    }
    // This is called on the nested builder rather than the outer one, so whatever it registers
    // belongs to this module graph.
    nestedGraph.obbeTraNavigationGraph(navHostController)
    // Destinations registered without any content.
    nestedGraph.composable(GetHelpRoute.NorsaLia.route) {
    }
    nestedGraph.composable(GetHelpRoute.CancelSubscription.route) {
    }
    nestedGraph.addScaleInAndOutComposable(GetHelpRoute.SomethingElse.route) {
        SupportScreen(onNavigateBackHandler = { navHostController.popBackStack() })
    }
    // This must stay the last call: destination builds the nested graph and adds it to the outer
    // builder, so anything registered on nestedGraph afterwards would be left out.
    destination(nestedGraph)
}

public fun NavHostController.navigateToGetHelp() {
    // Targeting the module route shows the graph's start destination, the landing screen.
    navigateTo(NavigationDestination.GetHelpModuleRoute)
}
