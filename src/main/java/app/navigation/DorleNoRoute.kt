/*
 * Fixed destinations for the DorleNo flow: each object takes its route string from the matching
 * NavigationRoute entry and passes 0 for title, icon and description.
 */
package app.navigation

sealed class DorleNoRoute(private val routePath: String) : NavigationDestination(routePath, 0, 0, 0) {
    object DorleNoStart : DorleNoRoute(NavigationRoute.DorleNoStart.route)
    object SummaryReport : DorleNoRoute(NavigationRoute.DorleNoSummaryReport.route)
    object FileReport : DorleNoRoute(NavigationRoute.DorleNoFileReport.route)
    object MakeAppointment : DorleNoRoute(NavigationRoute.DorleNoMakeAppointment.route)
}
