/*
 * Defines the steps of the subscription cancellation flow as argument-free singleton destinations,
 * each routed by its ModuleRoutes label.
 */
package com.norbeto.presentation.navigation

/**
 * Zero is passed for the three NavTarget arguments after the route.
 */
sealed class CancelSubscriptionNavigation(val path: String) : NavTarget(path, 0, 0, 0) {
    object CancelSubscriptionStartNavRoute : CancelSubscriptionNavigation(ModuleRoutes.CancelSubscriptionStart.label)
    object DorsaNoOverviewNavRoute : CancelSubscriptionNavigation(ModuleRoutes.DorsaNoOverview.label)
    object CancelSubscriptionStorePickerNavRoute : CancelSubscriptionNavigation(ModuleRoutes.CancelSubscriptionStorePicker.label)
    object CancelSubscriptionDateTimePickerNavRoute : CancelSubscriptionNavigation(ModuleRoutes.CancelSubscriptionDateTimePicker.label)
}
