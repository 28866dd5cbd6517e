/*
 * Defines the account-area navigation destinations as argument-free singleton objects, each taking
 * its route from a ModuleRoutes label.
 */
package com.norbeto.presentation.navigation

/**
 * The constructor forwards path as the NavTarget route and passes zero for the three remaining
 * NavTarget arguments.
 */
sealed class AccountNavigation(val path: String) : NavTarget(path, 0, 0, 0) {
    // PROFILE
    object ProfileNavRoute : AccountNavigation(ModuleRoutes.Profile.label)

    // SUBSCRIPTION
    object Subscription : AccountNavigation(ModuleRoutes.AccountSubscription.label)

    // REFERRAL
    object Referral : AccountNavigation(ModuleRoutes.Referral.label)

    // DELETE ACCOUNT
    object DeleteAccountNavRoute : AccountNavigation(ModuleRoutes.DeleteAccount.label)

    // NOTIFICATION SETTINGS
    object NotificationSettingsNavRoute :
        AccountNavigation(ModuleRoutes.NotificationSettings.label)
}
