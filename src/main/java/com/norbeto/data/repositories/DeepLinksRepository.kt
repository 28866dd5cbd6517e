/*
 * Holds one pending deep link destination and later turns it into a single navigation call on an
 * OnDeepLinkRoute. A caller stores the destination with updateDeepLink, then calls
 * decideDynamicLinkRoute, which clears the stored value before navigating, so each stored link is
 * acted on at most once. The CHECKUP destination also consults the checkup preference use case and
 * FeatureToggleRepository before choosing a seasonal screen.
 */
package com.norbeto.data.repositories

import app.navigation.Season
import com.norbeto.common.feature_toggle.FeatureToggleRepository
import com.norbeto.data.usecases.CheckUpSharedPreferenceUseCase

class DeepLinksRepository(
    private val featureToggleRepository: FeatureToggleRepository,
    private val checkUpSharedPreferenceRepository: CheckUpSharedPreferenceUseCase
) {
    /**
     * Null means nothing is pending; every branch of decideDynamicLinkRoute resets it to null.
     */
    private var dynamicDeepLinkDestination: String? = null

    /**
     * Overwrites any destination not yet routed; passing null cancels it.
     */
    fun updateDeepLink(dynamicDeepLinkDestination: String?) {
        this.dynamicDeepLinkDestination = dynamicDeepLinkDestination
    }

    /**
     * Matching is exact and case-sensitive; for example "home" falls to the else branch, which
     * discards it without navigating.
     */
    fun decideDynamicLinkRoute(deepLinkRoute: OnDeepLinkRoute) {
        when (dynamicDeepLinkDestination) {
            "LOST_KEY" -> {
                // Clearing before navigating means a repeated call, even one made from inside the
                // navigation, finds null and does not navigate again.
                dynamicDeepLinkDestination = null
                deepLinkRoute.navigateToNewNorsaLiaActivity()
            }
            "HOME" -> {
                dynamicDeepLinkDestination = null
                deepLinkRoute.navigateToHomeActivity()
            }
            "GENERIC_APPOINTMENT" -> {
                dynamicDeepLinkDestination = null
                deepLinkRoute.navigateToNewPlanAppointmentScreen()
            }
            "SERVICE_APPOINTMENT_STATUS" -> {
                dynamicDeepLinkDestination = null
                deepLinkRoute.handleServiceAppointmentStatus()
            }
            "FIRST_DELIVERY_APPOINTMENT_STATUS" -> {
                dynamicDeepLinkDestination = null
                deepLinkRoute.handleFirstDeliveryAppointmentStatus()
            }
            "DROP_OFF_APPOINTMENT_STATUS" -> {
                dynamicDeepLinkDestination = null
                deepLinkRoute.handleDropOffAppointmentStatus()
            }
            "START_CANCELLATION" -> {
                dynamicDeepLinkDestination = null
                deepLinkRoute.navigateToStartCancellationActivity()
            }
            "MISSING_BIKE" -> {
                dynamicDeepLinkDestination = null
                deepLinkRoute.navigateToNewDorleNoScreen()
            }
            "PROFILE" -> {
                dynamicDeepLinkDestination = null
                deepLinkRoute.navigateToProfileActivity()
            }
            "UPGRADE_BIKE" -> {
                dynamicDeepLinkDestination = null
                deepLinkRoute.navigateToBikeUpgradeStartScreen()
            }
            "INVOICES" -> {
                dynamicDeepLinkDestination = null
                deepLinkRoute.navigateToInvoicesActivity()
            }
            "REFERRAL" -> {
                dynamicDeepLinkDestination = null
                deepLinkRoute.navigateToReferralActivity()
            }
            "CHECKUP" -> {
                dynamicDeepLinkDestination = null
                // Navigation happens only when the checkup banner flag and the checkup toggle are
                // both on; otherwise the link is simply dropped.
                if (checkUpSharedPreferenceRepository.showCheckupAppliedBanner() && featureToggleRepository.isCheckupEnabled()) {
                    // Seasons are checked in the order winter, spring, summer, so the first
                    // enabled one wins; winter and summer both on gives Season.WINTER, and none on
                    // gives no navigation.
                    when {
                        featureToggleRepository.isWinterCheckupEnabled() -> deepLinkRoute.navigateToSeasonCheckupScreen(Season.WINTER)
                        featureToggleRepository.isSpringCheckupEnabled() -> deepLinkRoute.navigateToSeasonCheckupScreen(Season.SPRING)
                        featureToggleRepository.isSummerCheckupEnabled() -> deepLinkRoute.navigateToSeasonCheckupScreen(Season.SUMMER)
                    }
                }
            }
            else -> dynamicDeepLinkDestination = null
        }
    }
}
