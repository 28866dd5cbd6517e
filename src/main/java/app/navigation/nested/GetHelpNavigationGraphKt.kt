package app.navigation.nested

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.config.composableWithScaleInAndOutTransition
import app.config.navigateTo
import app.getHelp.landing.GetHelpLandingScreen
import app.navigation.GetHelpRoute
import app.navigation.NorsaLiaRoute
import app.navigation.MainNavigationRoute
import app.navigation.DorleNoRoute
import app.support.SupportScreen

public fun NavGraphBuilder.getHelpNavigationGraph(navHostController: NavHostController) {
    // Navigating to GetHelpModuleRoute lands on GetHelpRoute.Start.
    val nestedGraph = NavGraphBuilder(provider,
        GetHelpRoute.Start.route,
        MainNavigationRoute.GetHelpModuleRoute.route)
    nestedGraph.composableWithScaleInAndOutTransition(GetHelpRoute.Start.route) {
        GetHelpLandingScreen(
            onBackClick = { navHostController.popBackStack() },
            onIssueSelectionClick = { navHostController.navigateTo(GetHelpRoute.IssueSelection) },
            onJalvoVelClick = { navHostController.navigateToJalvoVelStart() },
            onCancelSubscriptionClick = { navHostController.navigateToCancelSubscription() },
            onNorsaLiaClick = { navHostController.navigateTo(NorsaLiaRoute.NorsaLiaAgreementRoute) },
            onObbeRaClick = { navHostController.navigateToObbeRa(ObbeRaArgs(it)) },
            onDorleNoClick = { navHostController.navigateTo(DorleNoRoute.Start) },
            onSomethingElseClick = { navHostController.navigateTo(GetHelpRoute.SomethingElse) })
    }
    // Issue-selection destinations are added to this nested graph, so they share its module route.
    nestedGraph.obbeTraNavigationGraph(navHostController)
    // Destinations registered without any content.
    nestedGraph.composable(GetHelpRoute.NorsaLia.route) {
    }
    nestedGraph.composable(GetHelpRoute.CancelSubscription.route) {
    }
    nestedGraph.composableWithScaleInAndOutTransition(GetHelpRoute.SomethingElse.route) {
        SupportScreen(onBackClick = { navHostController.popBackStack() })
    }
    // Called last so that every destination above is part of the registered graph.
    destination(nestedGraph)
}

public fun NavHostController.navigateToGetHelp() {
    navigateTo(MainNavigationRoute.GetHelpModuleRoute)
}
