/*
 * Defines the get-help destinations as argument-free singletons keyed by ModuleRoutes labels.
 */
package com.norbeto.presentation.navigation

/**
 * BikeIssueNavigation subclasses this sealed class, so a when over GetHelpNavigation must also
 * cover its bike issue objects.
 */
sealed class GetHelpNavigation(val path: String) : NavTarget(path, 0, 0, 0) {
    object GetHelpStart : GetHelpNavigation(ModuleRoutes.GetHelpStart.label)
    object GetHelpIssueSelection : GetHelpNavigation(ModuleRoutes.GetHelpIssueSelection.label)
    object GetHelpNorsaLia : GetHelpNavigation(ModuleRoutes.GetHelpNorsaLia.label)
    object GetHelpCancelSubscription : GetHelpNavigation(ModuleRoutes.GetHelpCancelSubscription.label)
    object GetHelpSomethingElse : GetHelpNavigation(ModuleRoutes.GetHelpSomethingElse.label)
}
