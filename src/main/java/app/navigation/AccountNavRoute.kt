/*
 * Lists the account screens as navigation destinations. Each object reuses a path from
 * NavigationRoute and passes zeros for NavigationDestination's other three arguments. Invoice is
 * the only one that carries a value in its path.
 */
package app.navigation

sealed class AccountNavRoute(route: String) : NavigationDestination(route, 0, 0, 0) {

    object Profile : AccountNavRoute(route = NavigationRoute.Profile.route)

    object AccountSubscriptionRoute : AccountNavRoute(route = NavigationRoute.AccountSubscription.route)

    object AccountReferralRoute : AccountNavRoute(route = NavigationRoute.AccountReferral.route)

    object RedeemVoucherRoute : AccountNavRoute(route = NavigationRoute.RedeemVoucher.route)

    object NotificationSettingsRoute : AccountNavRoute(route = NavigationRoute.NotificationSettings.route)

    object DeleteAccountRoute : AccountNavRoute(route = NavigationRoute.DeleteAccount.route)

    object ChangePasswordRoute : AccountNavRoute(route = NavigationRoute.ChangePasswordRoute.route)

    data class Invoice(
        val selectedUnpaid: Boolean
    ) : AccountNavRoute(NavigationRoute.Invoice.route + "/${selectedUnpaid}") {

        companion object {
            /**
             * This gives the pattern to register, while an instance fills in the value:
             * Invoice(true) yields the Invoice route plus "/true".
             */
            fun navRoute(): String {
                return NavigationRoute.Invoice.route + "/{INVOICE_NAV_ARG}"
            }
        }

    }

}
