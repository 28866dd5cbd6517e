/*
 * Fixed destinations for the get-help flow, one object per screen. Each uses the matching
 * NavigationRoute string as its route and 0 for all three resource fields.
 */
package app.navigation

sealed class GetHelpRoute(private val routePath: String) : NavigationDestination(routePath, 0, 0, 0) {
    object Start : GetHelpRoute(NavigationRoute.GetHelpStart.route)
    object IssueSelection : GetHelpRoute(NavigationRoute.GetHelpIssueSelection.route)
    object NorsaLia : GetHelpRoute(NavigationRoute.GetHelpNorsaLia.route)
    object CancelSubscription : GetHelpRoute(NavigationRoute.GetHelpCancelSubscription.route)
    object SomethingElse : GetHelpRoute(NavigationRoute.GetHelpSomethingElse.route)
}
