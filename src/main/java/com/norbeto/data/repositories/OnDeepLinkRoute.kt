/*
 * Declares the navigation and appointment-status callbacks that a deep link can trigger; one
 * method takes a Season to choose which checkup screen to open.
 */
package com.norbeto.data.repositories

import app.navigation.Season

interface OnDeepLinkRoute {
    fun navigateToStartCancellationActivity()
    fun navigateToInvoicesActivity()
    fun navigateToBikeUpgradeStartScreen()
    fun navigateToNewNorsaLiaActivity()
    fun navigateToNewDorleNoScreen()
    fun navigateToReferralActivity()
    fun navigateToNewPlanAppointmentScreen()
    fun navigateToHomeActivity()
    fun navigateToSeasonCheckupScreen(season: Season)
    fun navigateToProfileActivity()
    fun handleFirstDeliveryAppointmentStatus()
    fun handleDropOffAppointmentStatus()
    fun handleServiceAppointmentStatus()
}
