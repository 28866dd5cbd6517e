/*
 * Builds the account section of the navigation graph. Each destination is added with a
 * scale-in-and-out transition, and its screen's callbacks are mapped onto NavHostController calls.
 * The extension functions below give other screens typed ways to reach these routes. Notification
 * settings and change password report success by writing a NotificationResult under
 * "account-result" into their own back stack entry's saved state and then navigating to the
 * account route. The screen that lands there can read that result through getNavResult from its
 * previous entry. The write must happen before navigating, because only then is the writer's entry
 * the one behind the new destination.
 */
package app.navigation.nested

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import kotlinx.coroutines.flow.StateFlow
import account.viewmodel.SubscriptionDetailRoute
import app.account.delete.DeleteAccountRoute
import app.config.addScaleInAndOutComposable
import app.config.navigateTo
import app.home.ProfileRoute
import app.language.NotificationSettingsRoute
import app.navigation.AccountNavRoute
import app.navigation.GetHelpRoute
import app.navigation.MainNavigationRoute
import app.navigation.NavigationDestination
import app.presentation.password.ChangePasswordRoute
import app.redeemvoucher.RedeemVoucherRoute
import app.referral.ReferralRoute
import com.norbeto.presentation.components.popup.PopupBanner
import invoice.ui.InvoiceRoute
import androidx.navigation.navArgument
import androidx.navigation.navOptions

fun NavGraphBuilder.accountNavigationGraph(
    navHostController: NavHostController
) {

    // Leaving after a saved change goes through setResultAndNavigate so a banner can be shown,
    // whereas the plain back handler pops without storing anything.
    addScaleInAndOutComposable(
        route = AccountNavRoute.NotificationSettingsRoute.route,
    ){
        NotificationSettingsRoute(
            onNavigateBackToAccount = {
                navHostController.setResultAndNavigate(
                    result = NotificationResult(PopupBanner.ChangeNotificationSettings),
                    key = "account-result",
                )
            },
            onNavigateBackHandler = { navHostController.popBackStack() }
        )
    }

    addScaleInAndOutComposable(
        route = AccountNavRoute.ChangePasswordRoute.route,
    ) {
        ChangePasswordRoute(
            onNavigateBackToAccount =  {
                navHostController.setResultAndNavigate(
                    result = NotificationResult(PopupBanner.ChangePassword),
                    key = "account-result",
                )
            },
            onNavigateBackHandler = {
                navHostController.popBackStack()
            }
        )
    }

    addScaleInAndOutComposable(
        route = AccountNavRoute.DeleteAccountRoute.route,
    ) {
        DeleteAccountRoute(
            onNavigateBackHandler = { navHostController.popBackStack() }
        )
    }

    // Profile opens the obbeRa flow with isComingFromProfile set to true, while the subscription
    // screen's call below leaves it at its default. Its lambda receives country before changeCity,
    // which is the reverse of the subscription callback's order.
    addScaleInAndOutComposable(route = AccountNavRoute.Profile.route) {
        ProfileRoute(
            onNavigateBackHandler = { navHostController.popBackStack() },
            onNavigateToObbeRaScreen = { country, changeCity ->
                navHostController.navigateToObbeRaWithArgs(
                    navArgs = ObbeRaStartNavArgs(
                        country = country,
                        isComingFromProfile = true
                    ),
                    changeCity = changeCity
                )
            },
            onNavigateToGarviNo = { autoClear ->
                navHostController.navigateToObbeRaOverviewWithFlag(autoClear)
            }
        )
    }

    // The obbeRa destinations are registered into this same builder, so the Profile and
    // subscription callbacks can navigate to them.
    obbeRaNavigationGraph(navHostController)

    // The boolean argument is read back from the entry's arguments and falls back to false when
    // absent, which matches the default of navigateToInvoice.
    addScaleInAndOutComposable(
        route = AccountNavRoute.Invoice.navRoute(),
        arguments = listOf(
            navArgument("INVOICE_NAV_ARG") { type = NavType.BoolType }
        )
    ) { backStackEntry ->
        InvoiceRoute(
            navArgs = backStackEntry.arguments?.getBoolean("INVOICE_NAV_ARG") ?: false,
            onNavigateBackHandler = {
                navHostController.popBackStack()
            },
            onNavigateToHome = {
                navHostController.navigateToBike()
            }
        )
    }

    addScaleInAndOutComposable(route = AccountNavRoute.AccountSubscriptionRoute.route) {
        // A booked swap counts as a store appointment only when its address carries a store
        // location name. If the address, its store info or the name is null, false is sent to the
        // drop-off status screen.
        SubscriptionDetailRoute(
            onNavigateBackHandler = {
                navHostController.popBackStack()
            },
            onNavigateToCancelSubscription = {
                navHostController.navigateToCancelReasons()
            },
            onNavigateToCancelFdSubscription = { bookedSwapBlock ->
                navHostController.navigateToDropOffStatus(
                    isStoreAppointment = bookedSwapBlock.address?.storeInfo?.locationName != null
                )
            },
            onNavigateToJalvoVelStart = { navHostController.navigateToJalvoVelStart() },
            onNavigateToHome = { navHostController.navigateToBike() },
            onNavigateToAppointmentStatus = { bookedSwapBlock ->
                navHostController.navigateToAppointmentStatus(bookedSwapBlock)
            },
            onNavigateToObbeRa = { changeCity, country ->
                navHostController.navigateToObbeRaWithArgs(
                    navArgs = ObbeRaStartNavArgs(
                        country = country
                    ),
                    changeCity = changeCity
                )
            }
        )
    }

    addScaleInAndOutComposable(route = AccountNavRoute.AccountReferralRoute.route) {
        // Navigating home from referral pops MainModuleRoute and everything above it, inclusive,
        // so pressing back from home does not return here. The back handler still pops normally.
        val navOptions = navOptions {
            popUpTo(NavigationDestination.MainModuleRoute.route) {
                inclusive = true
            }
        }
        ReferralRoute(
            showTitleInTopBar = true,
            onNavigateToHomeScreen = {
                navHostController.navigateToBike(navOptions)
            },
            onNavigateBackHandler = {
                navHostController.popBackStack()
            }
        )
    }

    addScaleInAndOutComposable(route = AccountNavRoute.RedeemVoucherRoute.route) {
        RedeemVoucherRoute(
            onNavigateBackHandler = {
                navHostController.popBackStack()
            }
        )
    }
}


// Observes the result stored under the given key on the previous back stack entry.
fun NavHostController.getNavResult(key: String): StateFlow<NotificationResult>? {
    // getStateFlow starts with an empty NotificationResult until a value is stored under the key.
    // When there is no previous entry, the whole safe-call chain yields null.
    val stateFlow = previousBackStackEntry?.savedStateHandle?.getStateFlow(
        key = key,
        initialValue = NotificationResult()
    )
    previousBackStackEntry?.savedStateHandle?.get<NotificationResult?>(key)
    return stateFlow
}

/**
 * autoClear is passed into the Invoice route object; its false default matches the destination's
 * fallback when the argument is missing.
 */
fun NavHostController.navigateToInvoice(autoClear: Boolean = false) {
    navigateTo(AccountNavRoute.Invoice(autoClear))
}

/**
 * The account root is the Profile destination, and callers may pass navOptions to control how the
 * back stack is popped.
 */
fun NavHostController.navigateToAccountRoot(navOptions: NavOptions? = null) {
    navigateTo(AccountNavRoute.Profile, navOptions)
}

// Stores the result on the current back stack entry, then navigates to the given route.
private fun NavHostController.setResultAndNavigate(
    result: NotificationResult,
    key: String,
    route: NavigationDestination = MainNavigationRoute.AccountRoute,
    navOptions: NavOptions? = null
) {
    // If there is no current entry, the result is dropped but navigation still happens. The
    // default route is the main account route, which both result-producing screens rely on by not
    // passing a route.
    currentBackStackEntry?.savedStateHandle?.set(key, result)
    navigateTo(route, navOptions)
}

fun NavHostController.navigateToChangePassword() {
    navigateTo(AccountNavRoute.ChangePasswordRoute)
}

fun NavHostController.navigateToDeleteAccount() {
    navigateTo(AccountNavRoute.DeleteAccountRoute)
}

fun NavHostController.navigateToNotificationSettings() {
    navigateTo(AccountNavRoute.NotificationSettingsRoute)
}

fun NavHostController.navigateToRedeemVoucher() {
    navigateTo(AccountNavRoute.RedeemVoucherRoute)
}

fun NavHostController.navigateToAccountReferral() {
    navigateTo(AccountNavRoute.AccountReferralRoute)
}

fun NavHostController.navigateToAccountSubscription() {
    navigateTo(AccountNavRoute.AccountSubscriptionRoute)
}

/**
 * Unlike its neighbours, this helper targets a GetHelpRoute destination rather than an
 * AccountNavRoute one.
 */
fun NavHostController.navigateToSomethingElse() {
    navigateTo(GetHelpRoute.SomethingElse)
}
