package app.navigation.nested

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import kotlinx.coroutines.flow.StateFlow
import account.viewmodel.SubscriptionDetailRoute
import app.navigation.DeleteAccountRoute
import app.config.composableWithScaleInAndOutTransition
import app.config.navigateTo
import app.navigation.ProfileRoute
import app.navigation.NotificationSettingsRoute
import app.navigation.AccountNavRoute
import app.navigation.GetHelpRoute
import app.navigation.MainNavigationRoute
import app.navigation.NavRoute
import app.navigation.ChangePasswordRoute
import app.navigation.RedeemVoucherRoute
import app.referral.ReferralRoute
import app.navigation.InvoiceRoute
import app.navigation.PopUpTarget
import androidx.navigation.navArgument
import androidx.navigation.navOptions

/**
 * Registers the account screens, each with the scale-in/out transition. Closing a screen pops the
 * back stack rather than navigating to a route.
 */
fun NavGraphBuilder.accountNavigationGraph(
    navHostController: NavHostController
) {

    composableWithScaleInAndOutTransition(
        route = AccountNavRoute.NotificationSettingsRoute.route,
    ){
        NotificationSettingsRoute(
            onNavigateToNotificationSettings = {
                navHostController.setResultAndNavigate(
                    result = NotificationResult(PopUpTarget.ChangeNotificationSettings),
                    key = "account-result",
                )
            },
            onNavigateBack = { navHostController.popBackStack() }
        )
    }

    composableWithScaleInAndOutTransition(
        route = AccountNavRoute.ChangePasswordRoute.route,
    ) {
        ChangePasswordRoute(
            onNavigateToGenericBottomSheet =  {
                navHostController.setResultAndNavigate(
                    result = NotificationResult(PopUpTarget.ChangePassword),
                    key = "account-result",
                )
            },
            onClose = {
                navHostController.popBackStack()
            }
        )
    }

    composableWithScaleInAndOutTransition(
        route = AccountNavRoute.DeleteAccountRoute.route,
    ) {
        DeleteAccountRoute(
            onClose = { navHostController.popBackStack() }
        )
    }

    composableWithScaleInAndOutTransition(route = AccountNavRoute.ProfileRoute.route) {
        ProfileRoute(
            onClose = { navHostController.popBackStack() },
            onNavigateToStartObbeRa = { addressId, isCombiHouse ->
                navHostController.navigateToObbeRaWithArgs(
                    args = ObbeRaStartNavArgs(
                        addressId = addressId,
                        isCombiHouse = true
                    ),
                    autoClear = isCombiHouse
                )
            },
            onNavigateToObbeRa = { autoClear ->
                navHostController.navigateToObbeRaOverviewWithFlag(autoClear)
            }
        )
    }

    // Moving-house destinations are registered inside this graph, so they share its
    // NavGraphBuilder and controller.
    addObbeRaNavigationGraph(navHostController)

    composableWithScaleInAndOutTransition(
        route = AccountNavRoute.InvoiceRoute.route,
        arguments = listOf(
            navArgument("INVOICE_NAV_ARG") { type = NavType.BoolType }
        )
    ) { backStackEntry ->
        InvoiceRoute(
            isBedengeBikeFlow = backStackEntry.arguments?.getBoolean("INVOICE_NAV_ARG") ?: false,
            onClose = {
                navHostController.popBackStack()
            },
            onNavigateToHome = {
                navHostController.onNavigateToHome()
            }
        )
    }

    composableWithScaleInAndOutTransition(route = AccountNavRoute.AccountSubscriptionRoute.route) {
        SubscriptionDetailRoute(
            onClose = {
                navHostController.popBackStack()
            },
            navigateToCancelSubscription = {
                navHostController.navigateToCancelSubscription()
            },
            onNavigateToDropOffStatus = { bookedSwapBlock ->
                navHostController.navigateToDropOffStatus(
                    showOnLockerScreen = bookedSwapBlock.address?.storeInfo?.locationName != null
                )
            },
            onNavigateToJalvoVelStart = { navHostController.onNavigateToJalvoVelStartScreen() },
            onNavigateToHome = { navHostController.onNavigateToHome() },
            onNavigateToAppointmentStatus = { bookedSwapBlock ->
                navHostController.onNavigateToAppointmentStatus(bookedSwapBlock)
            },
            onNavigateToObbeRa = { autoClear, addressId ->
                navHostController.navigateToObbeRaWithArgs(
                    args = ObbeRaStartNavArgs(
                        addressId = addressId
                    ),
                    autoClear = autoClear
                )
            }
        )
    }

    composableWithScaleInAndOutTransition(route = AccountNavRoute.AccountReferralRoute.route) {
        // Removes MainModuleRoute and everything above it from the back stack before going home.
        // Only the bike-page action uses this, while onClose just pops this screen.
        val navOptions = navOptions {
            popUpTo(NavRoute.MainModuleRoute.route) {
                inclusive = true
            }
        }
        ReferralRoute(
            isInAccount = true,
            onNavigateToBikePage = {
                navHostController.onNavigateToHome(navOptions)
            },
            onClose = {
                navHostController.popBackStack()
            }
        )
    }

    composableWithScaleInAndOutTransition(route = AccountNavRoute.RedeemVoucherRoute.route) {
        RedeemVoucherRoute(
            onClose = {
                navHostController.popBackStack()
            }
        )
    }
}


// Observes the result stored under the given key on the previous back stack entry.
fun NavHostController.getNavResult(key: String): StateFlow<NotificationResult>? {
    // Returns null when there is no previous entry, such as at the start of the back stack. Until
    // a result is stored, the flow holds a default NotificationResult().
    val stateFlow = previousBackStackEntry?.savedStateHandle?.getStateFlow(
        key = key,
        initialValue = NotificationResult()
    )
    previousBackStackEntry?.savedStateHandle?.get<NotificationResult?>(key)
    return stateFlow
}

fun NavHostController.navigateWithFlag(autoClear: Boolean = false) {
    navigateTo(AccountNavRoute.InvoiceRoute(autoClear))
}

fun NavHostController.navigateToAccountRoot(navOptions: NavOptions? = null) {
    navigateTo(AccountNavRoute.ProfileRoute, navOptions)
}

// Stores the result on the current back stack entry, then navigates to the given route.
private fun NavHostController.setResultAndNavigate(
    result: NotificationResult,
    key: String,
    route: NavRoute = MainNavigationRoute.AccountRoute,
    navOptions: NavOptions? = null
) {
    // Set the result before navigating. Once navigateTo runs, the current entry is the
    // destination, and the result must sit on the entry that becomes the previous one.
    currentBackStackEntry?.savedStateHandle?.set(key, result)
    navigateTo(route, navOptions)
}

fun NavHostController.navigateToSupport() {
    navigateTo(AccountNavRoute.ChangePasswordRoute)
}

fun NavHostController.navigateToSecurity() {
    navigateTo(AccountNavRoute.DeleteAccountRoute)
}

fun NavHostController.navigateToDetails() {
    navigateTo(AccountNavRoute.NotificationSettingsRoute)
}

fun NavHostController.navigateToInvoice() {
    navigateTo(AccountNavRoute.RedeemVoucherRoute)
}

fun NavHostController.navigateToAppointment() {
    navigateTo(AccountNavRoute.AccountReferralRoute)
}

fun NavHostController.navigateToBooking() {
    navigateTo(AccountNavRoute.AccountSubscriptionRoute)
}

fun NavHostController.navigateToPreferences() {
    navigateTo(GetHelpRoute.SomethingElse)
}
