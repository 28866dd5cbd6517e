/*
 * Bike issue destinations within GetHelpNavigation, using literal routes instead of ModuleRoutes
 * labels.
 */
package com.norbeto.presentation.navigation

sealed class BikeIssueNavigation(route: String) : GetHelpNavigation(route) {
    object BikeIssue : BikeIssueNavigation("bike-issue")
    object BikeSubIssue : BikeIssueNavigation("bike-issue-sub")
}
