/*
 * Two help-flow routes with fixed literal paths, built on GetHelpRoute.
 */
package app.navigation

sealed class BikeIssueRoute(route: String) : GetHelpRoute(route) {

    object BikeIssueRouteDefault : BikeIssueRoute("bike-issue")

    object BikeIssueSubRoute : BikeIssueRoute("bike-issue-sub")

}
