/*
 * Fixed destinations for the NorsaLia flow, six screens from RequestStart through OrderSummary.
 * Each wraps the matching NavigationRoute string and passes 0 for title, icon and description.
 */
package app.navigation

sealed class NorsaLiaRoute(private val routePath: String) : NavigationDestination(routePath, 0, 0, 0) {
    object RequestStart : NorsaLiaRoute(NavigationRoute.NorsaLiaRequestStart.route)
    object AddressConfirmation : NorsaLiaRoute(NavigationRoute.NorsaLiaAddressConfirmation.route)
    object ChangeAddress : NorsaLiaRoute(NavigationRoute.NorsaLiaChangeAddress.route)
    object TakePhoto : NorsaLiaRoute(NavigationRoute.NorsaLiaTakePhoto.route)
    object OrderConfirmation : NorsaLiaRoute(NavigationRoute.NorsaLiaOrderConfirmation.route)
    object OrderSummary : NorsaLiaRoute(NavigationRoute.NorsaLiaOrderSummary.route)
}
