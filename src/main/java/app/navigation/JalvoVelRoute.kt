/*
 * Defines the destinations of the bike type change flow. Each route that carries arguments is a
 * data class that writes its values into the path. Its companion navRoute() returns the matching
 * pattern with placeholders. The two must stay in step, or a value lands in the wrong placeholder.
 */
package app.navigation

import app.navigation.nested.BikeTypeChangChooseBikeNavigationArgs
import app.navigation.nested.BikeTypeChangChooseSubNavigationArgs
import app.navigation.nested.BikeTypeChangOverviewNavigationArgs

sealed class JalvoVelRoute(route: String) : NavigationDestination(route, 0, 0, 0) {

    object JalvoVelStartRoute : JalvoVelRoute(NavigationRoute.JalvoVelStart.route)

    /**
     * ChooseSubscription and BikeDetail take the same args type and the same category-code
     * placeholder, and differ only in their base route.
     */
    data class ChooseSubscription(
        val args: BikeTypeChangChooseSubNavigationArgs
    ) : JalvoVelRoute(
        route = "${NavigationRoute.JalvoVelChooseSubscription.route}/${args.assetCategoryCode}"
    ) {

        companion object {
            fun navRoute(): String {
                return NavigationRoute.JalvoVelChooseSubscription.route + "/{bike-type-change-category-code}"
            }
        }

    }

    data class BikeDetail(
        val args: BikeTypeChangChooseSubNavigationArgs
    ) : JalvoVelRoute(
        route = "${NavigationRoute.JalvoVelBikeDetail.route}/${args.assetCategoryCode}"
    ) {

        companion object {
            fun navRoute(): String {
                return NavigationRoute.JalvoVelBikeDetail.route + "/{bike-type-change-category-code}"
            }
        }

    }

    /**
     * All filtered bike type codes travel in one path segment, the string from
     * joinFilteredBikeTypeCodes(). The receiving side reads that segment from
     * {filtered-bike-types}.
     */
    data class ChooseBike(
        val args: BikeTypeChangChooseBikeNavigationArgs
    ) : JalvoVelRoute(
        route = "${NavigationRoute.JalvoVelChooseBike.route}/${args.joinFilteredBikeTypeCodes()}"
    ) {

        companion object {
            fun navRoute(): String {
                return NavigationRoute.JalvoVelChooseBike.route + "/{filtered-bike-types}"
            }
        }

    }

    /**
     * Puts two values in the path, category code then sub id. This matches the order of the two
     * placeholders in navRoute().
     */
    data class Overview(
        val args: BikeTypeChangOverviewNavigationArgs
    ) : JalvoVelRoute(
        route = "${NavigationRoute.JalvoVelOverview.route}/${args.assetCategoryCode}/${args.subId}"
    ) {

        companion object {

            fun navRoute(): String {
                return NavigationRoute.JalvoVelOverview.route +
                        "/{bike-type-change-category-code}/{bike-type-change-sub-id}"
            }

        }

    }

}
