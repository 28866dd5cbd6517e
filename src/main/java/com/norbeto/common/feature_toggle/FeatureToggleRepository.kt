/*
 * Declares the feature-flag queries that FeatureToggleImpl answers from Firebase Remote Config;
 * all but one return a Boolean, and getInvoicePaymentDca returns a parsed payment configuration
 * object.
 */
package com.norbeto.common.feature_toggle

import com.norbeto.data.models.RemoteConfigInvoicePaymentDca

interface FeatureToggleRepository {
    fun allowOktaSdk(): Boolean
    fun allowNewNorsaLiaFlow(): Boolean
    fun disabledFieldFlowRegions(): Boolean
    fun allowBrisaRexFlow(): Boolean
    fun allowCheckupEnabledRegionIds(): Boolean
    fun allowSpringCheckupFlow(): Boolean
    fun allowWinterCheckupFlow(): Boolean
    fun allowNewPickStoreScreen(): Boolean
    fun allowNewReferralScreen(): Boolean
    fun showReferralButton(): Boolean
    fun allowNewDorleNoFlow(): Boolean
    fun getInvoicePaymentDca(): RemoteConfigInvoicePaymentDca
    fun isAndroidOsVersionSupported(): Boolean
    fun isObbeRaEnabled(): Boolean
    fun isJalvoVelEnabled(): Boolean
    fun isJalvoVelLoyalEnabled(): Boolean
    fun isTelvaNiaEnabled(): Boolean
    /**
     * The only property in the contract; FeatureToggleImpl backs it with the same cached value as
     * showReferralButton.
     */
    val isReferralEnabled: Boolean
    fun isCheckupEnabled(): Boolean
    fun isWinterCheckupEnabled(): Boolean
    fun isSpringCheckupEnabled(): Boolean
    fun isSummerCheckupEnabled(): Boolean
    /**
     * True means disabled, the reverse sense of most members here; FeatureToggleImpl answers it
     * through disabledFieldFlowRegions.
     */
    fun isFieldAppointmentDisabled(): Boolean
    fun isChurnOfferEnabled(): Boolean
    fun isChurnOfferAfterDatePickerEnabled(): Boolean
    fun isFieldTabOnCancelledAppointment(): Boolean
    fun isDynamicLinksEnabled(): Boolean
}
