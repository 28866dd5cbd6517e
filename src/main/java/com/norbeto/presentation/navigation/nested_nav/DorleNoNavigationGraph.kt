/*
 * Registers a nested graph of four screens under the DorleNo module route, opening on the start
 * screen. Each screen's back callback calls the popBackStack lambda supplied by the caller, so the
 * graph holds no controller of its own.
 */
package com.norbeto.presentation.navigation.nested_nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.norbeto.presentation.navigation.DorleNoNavigation
import com.norbeto.presentation.navigation.NavTarget
import com.norbeto.presentation.ui.missing_bike.missing_report.DorleNoReportRoute
import com.norbeto.presentation.ui.missing_bike.start.DorleNoStartRoute
import com.norbeto.presentation.ui.missing_bike.start_appointment.StartAppointmentRoute
import com.norbeto.presentation.ui.missing_bike.summary.MissingReportSummaryRoute

fun NavGraphBuilder.dorleNoNavigationGraph(popBackStack: () -> Unit) {
    // The graph is entered by navigating to its module route, which shows the start destination.
    navigation(
        route = NavTarget.DorleNoNavigationModule.route,
        startDestination = DorleNoNavigation.StartNavRoute.route,
    ) {

        composable(DorleNoNavigation.StartNavRoute.route) {
            DorleNoStartRoute(onNavigateBackHandler = { popBackStack() })
        }

        composable(DorleNoNavigation.FileReportNavRoute.route) {
            DorleNoReportRoute(onNavigateBackHandler = { popBackStack() })
        }

        composable(DorleNoNavigation.SummaryReportNavRoute.route) {
            // This screen names its back callback onNavUp, but it still just pops the back stack.
            MissingReportSummaryRoute(onNavUp = { popBackStack() })
        }

        composable(DorleNoNavigation.MakeAppointmentNavRoute.route) {
            StartAppointmentRoute(onNavigateBackHandler = { popBackStack() })
        }
    }
}
