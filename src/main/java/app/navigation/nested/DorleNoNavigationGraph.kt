/*
 * Registers a nested navigation graph under the DorleNo module route that holds four screen
 * destinations, each added through addScaleInAndOutComposable with a route from DorleNoRoute.
 * Every screen's back callback just invokes the popBackStack lambda supplied by the caller, so the
 * graph keeps no navigation state of its own.
 */
package app.navigation.nested

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import app.config.addScaleInAndOutComposable
import app.dorleno.dorleNoStartRoute
import app.dorleno.startappointment.StartAppointmentRoute
import app.dorleno.summary.MissingReportSummaryRoute
import app.navigation.DorleNoRoute
import app.navigation.NavigationDestination
import dorleno.DorleNoReportRoute

/**
 * The caller owns the back stack, and each destination captures popBackStack to run only when that
 * screen fires its back handler.
 */
internal fun NavGraphBuilder.dorleNoNavigationGraph(
    popBackStack: () -> Unit
) {
    // startDestination must match a route declared in this block. Navigating to
    // DorleNoModuleRoute opens DorleNoStart first.
    navigation(
        startDestination = DorleNoRoute.DorleNoStart
            .route,
        route = NavigationDestination.DorleNoModuleRoute.route
    ) {

        addScaleInAndOutComposable(
            route = DorleNoRoute.DorleNoStart
                .route,
            content = {
                dorleNoStartRoute(
                    popUp = { popBackStack() }
                )
            }
        )

        // The remaining destinations are reached only by navigating to their routes from
        // elsewhere, since nothing in this graph links to them.
        addScaleInAndOutComposable(
            route = DorleNoRoute.FileReport.route,
            content = {
                DorleNoReportRoute(
                    back = { popBackStack() }
                )
            }
        )

        addScaleInAndOutComposable(
            route = DorleNoRoute.SummaryReport.route,
            content = {
                MissingReportSummaryRoute(
                    onNavUp = { popBackStack() }
                )
            }
        )

        addScaleInAndOutComposable(
            route = DorleNoRoute.MakeAppointment.route,
            content = {
                StartAppointmentRoute(
                    onNavigateBackHandler = { popBackStack() }
                )
            }
        )
    }
}
