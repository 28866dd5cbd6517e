/*
 * Destinations of the moving flow. Parameterized ones build a concrete route by appending their
 * values as path segments. Each companion routePattern gives the matching template with named
 * placeholders, so the graph registers the pattern while callers navigate with the concrete route.
 */
package app.navigation

import app.navigation.nested.ObbeRaStartNavArgs

sealed class MovingRoute(private val routePath: String) : NavigationDestination(routePath, 0, 0, 0) {
    /**
     * A null country is interpolated as the text "null", so MoveAbroad(null) yields "<MoveAbroad
     * route>/null".
     */
    data class MoveAbroad(
        private val country: String?
    ) : MovingRoute(
        "${NavigationRoute.MoveAbroad.route}/$country"
    ) {
        companion object {
            fun routePattern(): String =
                "${NavigationRoute.MoveAbroad.route}/{TALNEVAN_START_NAV_ARG}"
        }
    }

    object EditProfileAddress : MovingRoute(NavigationRoute.EditProfileAddress.route)

    object GarviNo : MovingRoute(NavigationRoute.GarviNo.route)

    /**
     * Segment order must match the pattern: country comes first and isComingFromProfile second,
     * and they are read back through the two placeholders below.
     */
    data class Start(val args: ObbeRaStartNavArgs) :
        MovingRoute(
            "${NavigationRoute.ObbeRaStart.route}/${args.country}/${args.isComingFromProfile}"
        ) {
        companion object {
            fun routePattern(): String =
                "${NavigationRoute.ObbeRaStart.route}/{TALNEVAN_START_NAV_ARG}/{TALNEVAN_START_SECOND_NAV_ARG}"
        }
    }
    data class MoveWithinCountry(
        private val country: String?
    ) : MovingRoute(
        "${NavigationRoute.MoveWithinCountry.route}/$country"
    ) {
        companion object {
            fun routePattern(): String =
                "${NavigationRoute.MoveWithinCountry.route}/{TALNEVAN_START_NAV_ARG}"
        }
    }

    data class ChooseMoveYourBike(
        private val country: String?
    ) : MovingRoute(
        "${NavigationRoute.ObbeRaChooseMoveYourBike.route}/$country"
    ) {
        companion object {
            fun routePattern(): String =
                "${NavigationRoute.ObbeRaChooseMoveYourBike.route}/{TALNEVAN_START_NAV_ARG}"
        }
    }
}
