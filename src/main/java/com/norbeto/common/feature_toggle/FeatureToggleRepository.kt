package com.norbeto.common.feature_toggle

/**
 * Region-based answers depend on the currently selected subscription; the others are global.
 */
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
}
