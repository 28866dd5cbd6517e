/*
 * Registers the account screens in the navigation graph and passes a result back to the screen
 * that opened them. Every screen pops the back stack on back. Leaving notification settings
 * normally first stores an AccountResult in the previous entry's saved state, so that entry
 * becomes current with the result waiting. getAccountResult reads it once and clears it.
 */
package com.norbeto.presentation.navigation.nested_nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.norbeto.presentation.navigation.AccountNavigation
import com.norbeto.presentation.components.popup.PopupBanner
import com.norbeto.presentation.ui.account.delete.DeleteAccountRoute
import com.norbeto.presentation.ui.account.notification_settings.NotificationSettingsRoute
import com.norbeto.presentation.ui.account.profile.ProfileRoute
import com.norbeto.presentation.ui.account.referral.ReferralRoute
import com.norbeto.presentation.ui.account.subscription.detail.SubscriptionDetailRoute
import com.norbeto.utils.navigateTo

import kotlinx.coroutines.flow.StateFlow

/**
 * Saved-state key that both the writer and getAccountResult must share.
 */
const val ACCOUNT_RESULT_KEY = "account-result"
const val SHOW_PROFILE_CHANGED_SUCCESS_POPUP = "show_profile_changed_success_popup"

fun NavGraphBuilder.accountNavigationGraph(navHostController: NavHostController) {

    composable(route = AccountNavigation.NotificationSettingsNavRoute.route) {
        NotificationSettingsRoute(
            onNavigateBackToAccount = {
                navigateWithAccountResult(
                    navHostController, AccountResult(showNotification = PopupBanner.ChangeNotificationSettings)
                )
            },
            onNavigateBackHandler = navHostController::popBackStack
        )
    }

    composable(route = AccountNavigation.DeleteAccountNavRoute.route) {
        DeleteAccountRoute(
            onNavigateBackHandler = navHostController::popBackStack
        )
    }

    composable(route = AccountNavigation.ProfileNavRoute.route) {
        ProfileRoute(
            onNavigateBackHandler = navHostController::popBackStack
        )
    }

    composable(AccountNavigation.Subscription.route) {
        SubscriptionDetailRoute(
            onNavigateBackHandler = navHostController::popBackStack
        )
    }

    composable(AccountNavigation.Referral.route) {
        ReferralRoute(
            onNavigateBackHandler = navHostController::popBackStack
        )
    }
}

fun NavHostController.getAccountResult(): StateFlow<AccountResult>? {
    // If nothing is stored, this yields a default AccountResult with no banner; if there is no
    // current entry, it yields null.
    val data = this.currentBackStackEntry?.savedStateHandle?.getStateFlow(ACCOUNT_RESULT_KEY, AccountResult())
    // Once the result is retrieved, also consume it from state
    this.currentBackStackEntry?.savedStateHandle?.remove<AccountResult>(ACCOUNT_RESULT_KEY)
    // The flow is captured before removal, so it keeps the value stored at call time.
    return data
}

fun NavHostController.navigateToProfileScreen() {
    navigateTo(AccountNavigation.ProfileNavRoute)
}

private fun navigateWithAccountResult(navHostController: NavHostController, accountResult: AccountResult) {
    val previousBackStackEntry = navHostController.previousBackStackEntry
    // Runs before the pop, while this entry is still the previous one; with no previous entry the
    // result is dropped but the pop still happens.
    previousBackStackEntry?.savedStateHandle?.set(
        ACCOUNT_RESULT_KEY,
        accountResult
    )
    navHostController.popBackStack()
}
