/*
 * Roots the sealed hierarchy of navigation targets, each carrying a route plus resource and icon
 * ids. It also exposes one singleton per feature module, whose route is that module's ModuleRoutes
 * label.
 */
package com.norbeto.presentation.navigation

sealed class NavTarget(
    val route: String,
    val resourceId: Int,
    val icon: Int,
    val iconFilled: Int
) {
    /**
     * MainNavigation gets no arguments here, so its route is fixed inside MainNavigation. The
     * NavHost uses that route as its start destination.
     */
    object MainNavigationModule : MainNavigation()

    object SeasonCheckupModule : SeasonCheckupNavigation(ModuleRoutes.SeasonCheckupModuleRoute.label)
    object GetHelpNavigationModule : GetHelpNavigation(ModuleRoutes.GetHelpNavigationModuleRoute.label)
    object PlanSwapNavigationModule : PlanSwapNavigation(ModuleRoutes.PlanSwapNavigationModuleRoute.label)
    object AppointmentStatusNavigationModule : AppointmentStatusNavigation(ModuleRoutes.AppointmentStatusModuleRoute.label)
    object CancelSubscriptionNavigationModule : CancelSubscriptionNavigation(ModuleRoutes.CancelSubscriptionModuleRoute.label)
    object AccountNavigationModule : AccountNavigation(ModuleRoutes.AccountNavigationModuleRoute.label)
    object DorleNoNavigationModule : DorleNoNavigation(ModuleRoutes.DorleNoNavigationModuleRoute.label)
}
