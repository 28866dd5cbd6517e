/*
 * Routes of a two-step flow. Start places customer id, single-question flag and subscription id as
 * three path segments in that order, matching navRoute()'s placeholders. For example, Start("c1",
 * true, "s9") gives the TelvaNiaStart route plus "/c1/true/s9".
 */
package app.navigation

sealed class TelvaNiaRoute(route: String) : NavigationDestination(route, 0, 0, 0) {

    data class Start(
        val customerId: String,
        val isSingleQuestionSurvey: Boolean,
        val subscriptionId: String
    ) : TelvaNiaRoute(
        route = "${NavigationRoute.TelvaNiaStart.route}/$customerId/$isSingleQuestionSurvey/$subscriptionId"
    ) {

        companion object {
            fun navRoute(): String {
                return NavigationRoute.TelvaNiaStart.route +
                        "/{churn-survey-customer-id}" +
                        "/{churn-survey-is-single-question}" +
                        "/{churn-survey-subscription-id}"
            }
        }

    }

    object TelvaNiaThankYouRoute : TelvaNiaRoute(NavigationRoute.TelvaNiaThankYou.route)

}
